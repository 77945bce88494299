/*
 * Opens the options menu for the song now playing. It passes SongMenu the shared song list, the
 * queue database and the current index, with null for two of its arguments.
 */
package app.player.panel;

import android.content.Context;
import android.view.View;

import app.mainui.MainFragment;
import app.player.actions.SongMenu;
import app.song.Song;

public final class SongOptionsClickListener implements View.OnClickListener {
    public final Context context;

    public SongOptionsClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        Song currentSong = MainFragment.songList.get(MainFragment.currentSongIndex);
        SongMenu menu = new SongMenu();


        menu.showSongOptions(view, currentSong, this.context, MainFragment.queueDatabase, null, MainFragment.currentSongIndex, null, MainFragment.songList);
    }
}
