/*
 * Adds one song to one existing playlist when tapped, passing the playlist's id to
 * MediaHelper.addSongToPlaylist; the menu helper argument is accepted but not stored.
 */
package app.player.actions;

import android.content.Context;
import android.view.MenuItem;

import app.playlist.Playlist;
import app.song.Song;
import app.media.util.MediaHelper;

public class AddToPlaylistClickListener implements MenuItem.OnMenuItemClickListener {
    public final Song song;
    public final Context context;
    public final Playlist playlist;

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        MediaHelper.addSongToPlaylist(song, context, playlist.id);
        // Returning false leaves the click unconsumed, so other handling of the item may still
        // run.
        return false;
    }

    public AddToPlaylistClickListener(SongMenu popupMenuHelper, Song song, Context context, Playlist playlist) {
        this.song = song;
        this.context = context;
        this.playlist = playlist;
    }
}
