/*
 * Drives the change between the mini player and the full player from the panel's slide offset,
 * which runs from 0 when collapsed to 1 when expanded. The bottom nav and the cover slide down as
 * the offset grows. The top layout slides up and fades out while the bottom layout fades in. At
 * either end it reapplies the light system UI, and when fully open it reloads the queue.
 */
package app.player.panel;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class PanelSlideListener implements SlidingUpPanelLayout.PanelSlideListener {
    public final BottomNavigationView bottomNav;
    public final ImageView coverImage;
    public final RelativeLayout topLayout;
    public final RelativeLayout bottomLayout;
    public final Activity activity;

    public PanelSlideListener(BottomNavigationView bottomNav, ImageView coverImage, RelativeLayout topLayout,
                               RelativeLayout bottomLayout, Activity activity) {
        this.bottomNav = bottomNav;
        this.coverImage = coverImage;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.activity = activity;
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        // setDuration(0) makes each translation take effect at once, so the views follow every
        // slide callback without lag.
        this.bottomNav.animate().translationY(slideOffset * 170).setDuration(0);
        this.coverImage.animate().translationY(slideOffset * 200).setDuration(0);

        // The two alphas cross at offset 0.5: at 0.25 both are 0.5. The top layout is fully faded
        // by 0.5, and the bottom one is fully shown from 0.5 on.
        this.topLayout.setAlpha(1.f - slideOffset * 2);
        this.bottomLayout.setAlpha(slideOffset * 2);

        this.topLayout.animate().translationY(-slideOffset * 200).setDuration(0);

        // Reloads only at the exact fully-open offset, before the system UI is reapplied below.
        if (slideOffset == 1) app.media.util.MediaHelper.reloadQueue();

        if (slideOffset == 0 || slideOffset == 1.0) {
            PanelController.applyLightSystemUi(this.activity);
        }
    }

    /**
     * Left empty because the slide offsets alone drive every visual change.
     */
    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
    }
}
