/*
 * Supplies the ad list with its grid frame and puts banner ads in and out of that frame.
 * createAdFrame inflates frm_grid without attaching it. addAdView and removeAdView both work on
 * the admframe child inside that frame. The constructor's fragment argument is not kept.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import app.ads.list.AdFrameBase;
import videoplayer.matchchatdating.videodownloader.loan.R;

public class AdFrameAdapter extends AdFrameBase {
    public AdFrameAdapter(GalleryPhotosFragment galleryPhotosFragment) {
    }

    @Override
    public void addAdView(ViewGroup frame, AdView adView) {
        ((ViewGroup) frame.findViewById(R.id.admframe)).addView(adView);
    }

    @Override
    public void removeAdView(ViewGroup frame, AdView adView) {
        // Only the first AdView child is removed. Returning right after removeViewAt keeps the
        // loop from reading indices that shifted past the stale count.
        ViewGroup frameLayout = (ViewGroup) frame.findViewById(R.id.admframe);
        int count = frameLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            if (frameLayout.getChildAt(i) instanceof AdView) {
                frameLayout.removeViewAt(i);
                return;
            }
        }
    }

    @Override
    public ViewGroup createAdFrame(ViewGroup parent) {
        return (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.frm_grid, parent, false);
    }
}
