/*
 * Click handler that opens the sliding panel fully, but only when the panel is resting expanded or
 * collapsed. In any other panel state the click is ignored.
 */
package app.player.panel;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class PanelExpandClickListener implements View.OnClickListener {
    public final SlidingUpPanelLayout panelLayout;

    public PanelExpandClickListener(SlidingUpPanelLayout panelLayout) {
        this.panelLayout = panelLayout;
    }

    @Override
    public void onClick(View view) {
        if (this.panelLayout.getPanelState().equals(SlidingUpPanelLayout.PanelState.EXPANDED) ||
                this.panelLayout.getPanelState().equals(SlidingUpPanelLayout.PanelState.COLLAPSED)) {
            this.panelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }
    }
}
