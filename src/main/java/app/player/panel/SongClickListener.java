/*
 * Click handler that asks MainFragment's shared player to play the next song from the shared song
 * list and current index, without the queue reload that ListClickListener does.
 */
package app.player.panel;

import android.content.Context;
import android.view.View;

import app.mainui.MainFragment;

public final class SongClickListener implements View.OnClickListener
{
    public final Context context;
    
    @Override
    public void onClick(final View view) {
        MainFragment.player.playNext(this.context, MainFragment.songList, MainFragment.currentSongIndex);
    }
    
    public SongClickListener(final Context context) {
        this.context = context;
    }
}
