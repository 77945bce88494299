/*
 * Scrolls MainFragment.photoRecycler to the row at the current song index when run.
 */
package app.player.panel;

import app.mainui.MainFragment;

public final class UpdateSongRunnable implements Runnable {
    @Override
    public void run() {
        MainFragment.photoRecycler.scrollToPosition(MainFragment.currentSongIndex);
    }
}
