/*
 * Tap handler for an upcoming-song row. It moves MainFragment's current index forward by the row's
 * offset, scrolls the photo strip to the new index, plays the song against MainFragment.songList
 * and reloads the queue.
 */
package app.song;

import android.view.View;

import app.mainui.MainFragment;
import app.media.util.MediaHelper;

public class AddToQueueListener implements View.OnClickListener
{
    public final SongAdapter adapter;
    public final int offset;
    public final Song song;

    public AddToQueueListener(SongAdapter songAdapter, int offset, Song song) {

        adapter = songAdapter;
        this.offset = offset;
        this.song = song;
    }

    @Override
    public void onClick(View view)
    {
        // The offset is relative: index 4 with offset 3 becomes 7, and the scroll below uses that
        // new value.
        MainFragment.currentSongIndex = MainFragment.currentSongIndex + offset;
        MainFragment.photoRecycler.scrollToPosition(MainFragment.currentSongIndex);
        MainFragment.player.playSong(song, adapter.context, MainFragment.songList);
        MediaHelper.reloadQueue();
    }

}
