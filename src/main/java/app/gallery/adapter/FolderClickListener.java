/*
 * Opens the VideoList screen for the tapped folder, passing the folder's text field as the
 * FOLDER_PATH extra, but only while ThemedFragment.lastTag equals video, ignoring case. When
 * NativeAdHelper.initAdsForActivity(activity, true) returns true, the launch waits for the ad
 * manager's onAdClosed callback, which then calls initAdsForActivity again with false. Otherwise
 * the screen opens at once.
 */
package app.gallery.adapter;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdListener;

import app.ads.NativeAdHelper;
import app.ui.ThemedFragment;

import videoplayer.matchchatdating.videodownloader.loan.ui.MyApplication;
import videoplayer.matchchatdating.videodownloader.loan.ui.VideoList;

public class FolderClickListener implements View.OnClickListener {
    public final int position;
    public final FolderAdapter folderAdapter;

    public FolderClickListener(FolderAdapter folderAdapter, int position) {
        this.folderAdapter = folderAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // With any other tag the tap does nothing.
        if (ThemedFragment.lastTag.equalsIgnoreCase("video")) {
            if (NativeAdHelper.initAdsForActivity(folderAdapter.activity,true)) {
                MyApplication.adManager.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(folderAdapter.activity, VideoList.class);
                        intent.putExtra("FOLDER_PATH", folderAdapter.folders.get(position).text);
                        folderAdapter.activity.startActivity(intent);
                        NativeAdHelper.initAdsForActivity(folderAdapter.activity,false);
                    }
                });
            }
            else {
                Intent intent = new Intent(folderAdapter.activity, VideoList.class);
                intent.putExtra("FOLDER_PATH", folderAdapter.folders.get(position).text);
                folderAdapter.activity.startActivity(intent);
            }
        }
    }
}
