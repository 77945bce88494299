/*
 * Click handler for upPlayPauseButton. It toggles the shared static player, the same action
 * DownPlayPauseListener performs.
 */
package app.mainui;

import android.view.View;

public class UpPlayPauseListener implements View.OnClickListener {
    public final MainFragment mainFragment;

    public UpPlayPauseListener(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onClick(View view) {
        MainFragment.player.togglePlayPause(mainFragment.getContext());
    }
}
