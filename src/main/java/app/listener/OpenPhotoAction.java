/*
 * Ad listener that opens the full-screen photo pager once an ad is closed, passing the album's
 * folder index and the tapped photo's position as extras.
 */
package app.listener;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;

import app.ads.NativeAdHelper;
import videoplayer.matchchatdating.videodownloader.loan.ui.ViewPagerPhotoActivity;

public class OpenPhotoAction extends AdListener {

    public final AlbumCallback host;
    public final int position;

    public OpenPhotoAction(AlbumCallback initHost, int initPosition) {
        host = initHost;
        position = initPosition;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(host.activity, ViewPagerPhotoActivity.class);
        Bundle bundle = new Bundle();
        // The receiver finds these values only under these exact keys; "folder_name" carries the
        // int folderIndex, not a string.
        bundle.putInt("folder_name", host.activity.folderIndex);
        bundle.putInt("position", position);
        intent.putExtras(bundle);

        host.activity.startActivity(intent);
        // Runs after the pager has been started, calling the ad helper for the album activity with
        // false.
        NativeAdHelper.initAdsForActivity(host.activity, false);
    }

}
