/*
 * Click handler that asks MainFragment's shared player to play the next song, passing the shared
 * song list and current index, and then calls MediaHelper.reloadQueue.
 */
package app.player.panel;

import android.content.Context;
import android.view.View;

import app.mainui.MainFragment;
import app.media.util.MediaHelper;

public final class ListClickListener implements View.OnClickListener
{
    public final Context context;
    
    @Override
    public void onClick(final View view) {
        MainFragment.player.playNext(this.context, MainFragment.songList, MainFragment.currentSongIndex);
        MediaHelper.reloadQueue();
    }
    
    public ListClickListener(final Context context) {
        this.context = context;
    }
}
