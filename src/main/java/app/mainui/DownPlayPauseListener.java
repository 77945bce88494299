/*
 * Click handler for downPlayPauseButton that toggles the shared static player, using the owning
 * fragment's context.
 */
package app.mainui;

import android.view.View;

public class DownPlayPauseListener implements View.OnClickListener {
    public final MainFragment mainFragment;

    public DownPlayPauseListener(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onClick(View view) {
        MainFragment.player.togglePlayPause(mainFragment.getContext());
    }
}
