/*
 * Opens AlbumActivity for the tapped album, with an ad in between when one applies. When
 * NativeAdHelper.initAdsForActivity reports true, navigation is deferred to the ad listener's
 * onAdClosed. That handler sends the same extras and then calls initAdsForActivity again with
 * false. Otherwise the activity starts at once. The album is read from the static
 * GalleryPhotosFragment.albums list at the clicked position.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.ads.AdListener;
import app.ads.NativeAdHelper;
import videoplayer.matchchatdating.videodownloader.loan.ui.AlbumActivity;
import videoplayer.matchchatdating.videodownloader.loan.ui.MyApplication;

public class AlbumClickListener implements AdapterView.OnItemClickListener {
    public final GalleryPhotosFragment owner;

    public AlbumClickListener(GalleryPhotosFragment galleryPhotosFragment) {
        this.owner = galleryPhotosFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
        if (NativeAdHelper.initAdsForActivity(owner.getActivity(), true)) {
            MyApplication.adManager.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {
                    Intent intent2 = new Intent(AlbumClickListener.this.owner.context, AlbumActivity.class);
                    Bundle bundle1 = new Bundle();
                    // Both extras are strings; position 4 is sent as Key_ID "4" together with that
                    // album's name.
                    bundle1.putString("Key_ID", "" + position);
                    bundle1.putString("Key_Name", "" + GalleryPhotosFragment.albums.get(position).name);
                    intent2.putExtras(bundle1);
                    AlbumClickListener.this.owner.context.startActivity(intent2);
                    NativeAdHelper.initAdsForActivity(AlbumClickListener.this.owner.getActivity(), false);
                }
            });
            return;
        }
        Intent intent = new Intent(owner.context, AlbumActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Key_ID", "" + position);
        bundle.putString("Key_Name", "" + GalleryPhotosFragment.albums.get(position).name);
        intent.putExtras(bundle);
        owner.context.startActivity(intent);
    }
}
