/*
 * Applies a panel state to the screen. COLLAPSED sets the back_arrow icon, calls
 * applyLightSystemUi and hides the fading text; EXPANDED sets back_arrow_white, calls
 * applyDarkSystemUi and shows the text fully. Each call also installs a slide listener on
 * MainFragment's sliding panel that restyles the system bars when the panel reaches either end,
 * using the state from that call.
 */
package app.player.panel;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.mainui.MainFragment;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import videoplayer.matchchatdating.videodownloader.loan.R;

public class PanelToolbarListener implements PanelController.PanelStateListener
{
    public final Activity activity;
    public final Toolbar toolbar;
    public final TextView fadingView;
    /**
     * The slide listener from the latest applyState call; it is null until the first call.
     */
    public SlidingUpPanelLayout.PanelSlideListener lastSlideListener;
    
    public void applyState(final PanelController.PanelState state) {
        final SlidingUpPanelLayout slidingPanel = MainFragment.slidingPanel;
        // Every applyState call registers a slide listener holding the state it was created with,
        // in place of the one the previous call registered.
        final SlidingUpPanelLayout.PanelSlideListener slideListener = new SlidingUpPanelLayout.PanelSlideListener() {
            // Panel slid; only its end positions change the system UI.
            @Override
            public void onPanelSlide(final View view, final float offset) {
                // Offset 1.0 applies the light style. Offset 0.0 applies the dark style when the
                // captured state is EXPANDED, and the light style otherwise. Any offset in between
                // does nothing.
                if (offset != 1.0) {
                    if (offset != 0.0) {
                        return;
                    }
                    if (state == PanelController.PanelState.EXPANDED) {
                        PanelController.applyDarkSystemUi(PanelToolbarListener.this.activity);
                        return;
                    }
                }
                PanelController.applyLightSystemUi(PanelToolbarListener.this.activity);
            }
            
            @Override
            public void onPanelStateChanged(final View view, final SlidingUpPanelLayout.PanelState previousState, final SlidingUpPanelLayout.PanelState newState) {
            }
        };
        // The old listener is removed before the field is overwritten; otherwise its reference
        // would be lost and it would keep firing alongside the new one.
        slidingPanel.removePanelSlideListener(this.lastSlideListener);
        this.lastSlideListener = slideListener;
        slidingPanel.addPanelSlideListener(slideListener);
        if (state == PanelController.PanelState.COLLAPSED) {
            this.toolbar.setNavigationIcon(R.drawable.back_arrow);
            PanelController.applyLightSystemUi(this.activity);
            // Alpha 0 hides the fading text without changing the layout, and the alpha of 1 in the
            // other branch shows it fully.
            this.fadingView.setAlpha(0.0f);
        }
        else {
            this.toolbar.setNavigationIcon(R.drawable.back_arrow_white);
            PanelController.applyDarkSystemUi(this.activity);
            this.fadingView.setAlpha(1.0f);
        }
    }
    
    public PanelToolbarListener(final PanelController panelController, final Activity activity, final Toolbar toolbar, final TextView fadingView) {
        this.activity = activity;
        this.toolbar = toolbar;
        this.fadingView = fadingView;
    }
}
