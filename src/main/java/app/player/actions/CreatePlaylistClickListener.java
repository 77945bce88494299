/*
 * Opens a dialog for naming a new playlist, then creates that playlist in the media store, adds
 * the chosen song to it and reloads the shared playlist list. The work happens in the OK button's
 * handler: insert the playlist row, look up its id by the typed name, add the song, then refresh
 * PlaylistFragment.playlists. Cancel only shows a toast and closes the dialog.
 */
package app.player.actions;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.fragment.PlaylistFragment;
import app.song.Song;
import app.media.util.MediaHelper;

import videoplayer.matchchatdating.videodownloader.loan.R;

public class CreatePlaylistClickListener implements MenuItem.OnMenuItemClickListener {
    public final Context context;
    public final Song song;

    public CreatePlaylistClickListener(SongMenu popupMenuHelper, Context context, Song song) {
        this.context = context;
        this.song = song;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.create_playlist_dialog, null));
        // The dialog is shown before its text field and buttons are looked up, because the
        // inflated layout is attached to the dialog window only once it is shown; earlier lookups
        // would return null.
        alertDialog.show();
        EditText editTextName = alertDialog.findViewById(R.id.pNameEditText);
        alertDialog.findViewById(R.id.cancel_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context, "Cancel", Toast.LENGTH_SHORT).show();
                alertDialog.dismiss();
            }
        });
        alertDialog.findViewById(R.id.ok_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is used exactly as typed; nothing here checks for an empty or already
                // used name.
                String name = editTextName.getText().toString();
                ContentResolver contentResolver = context.getContentResolver();
                Uri uri = MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI;
                ContentValues values = new ContentValues();
                values.put("name", name);
                // Seconds since the epoch, as the media store keeps dates.
                values.put("date_modified", Long.valueOf(System.currentTimeMillis() / 1000));
                contentResolver.insert(uri, values);
                // The Uri returned by the insert is not used; the new playlist's id is found again
                // by name and passed as a string, the same form AddToPlaylistClickListener passes.
                MediaHelper.addSongToPlaylist(song, context, String.valueOf(MediaHelper.getPlaylistIdByName(context, name)));
                // The shared list is cleared first so it ends up holding only what loadPlaylists
                // puts in it.
                PlaylistFragment.playlists.clear();
                MediaHelper.loadPlaylists(context, PlaylistFragment.playlists);
                alertDialog.dismiss();
            }
        });
        return false;
    }
}
