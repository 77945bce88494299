/*
 * Turns app bar scrolling into PanelController states: an offset whose magnitude equals the total
 * scroll range means collapsed, and any other offset means expanded. The toolbar listener is told
 * only when the state changes, while the controller's state field is written on every callback.
 */
package app.player.panel;

import com.google.android.material.appbar.AppBarLayout;

public class PanelOffsetListener implements AppBarLayout.OnOffsetChangedListener
{
    public final PanelController controller;
    
    // App bar offset changed; fully scrolled away counts as collapsed.
    @Override
    public void onOffsetChanged(final AppBarLayout appBarLayout, final int offset) {
        final PanelController.PanelState collapsed = PanelController.PanelState.COLLAPSED;
        final PanelController.PanelState expanded = PanelController.PanelState.EXPANDED;
        // With a range of 300, offset -300 is collapsed and -120 is expanded; a bar that cannot
        // scroll (range 0, offset 0) always counts as collapsed.
        if (Math.abs(offset) == appBarLayout.getTotalScrollRange()) {
            final PanelController controller = this.controller;
            if (controller.listener != null && controller.state != collapsed) {
                ((PanelToolbarListener)controller.listener).applyState(collapsed);
            }
            this.controller.state = collapsed;
        }
        else {
            final PanelController controller2 = this.controller;
            if (controller2.listener != null && controller2.state != expanded) {
                ((PanelToolbarListener)controller2.listener).applyState(expanded);
            }
            this.controller.state = expanded;
        }
    }
    
    public PanelOffsetListener(final PanelController controller) {
        this.controller = controller;
    }
}
