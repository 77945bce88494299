/*
 * Click handler that steps playback back one song through the shared player, using the shared song
 * list and index, then reloads the queue. At the first song the same song restarts.
 */
package app.player.panel;

import android.content.Context;
import android.view.View;

import app.mainui.MainFragment;

public final class PlayClickListener implements View.OnClickListener {
    public final Context context;

    public PlayClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        MainFragment.player.playPrevious(this.context, MainFragment.songList, MainFragment.currentSongIndex);
        app.media.util.MediaHelper.reloadQueue();
    }
}
