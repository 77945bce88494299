/*
 * OK button handler for the playlist-name dialog. It creates a MediaStore audio playlist with the
 * typed name and appends each selected song as a member, in order. It then schedules the switch to
 * PlaylistFragment, shows a toast and closes the dialog.
 */
package app.playlist2;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.media.util.MediaHelper;

import app.fragment.PlaylistFragment;
import app.song.Song;

import java.util.ArrayList;

public class CreatePlaylistClickListener implements View.OnClickListener
{
    public final AddSongToPlaylistFragment fragment;
    public final EditText nameEditText;
    public final AlertDialog dialog;
    
    @Override
    public void onClick(final View view) {
        // An empty name only shows an error toast; the dialog stays open and nothing is written.
        if (this.nameEditText.getText().toString().equals("")) {
            Toast.makeText(this.fragment.getActivity(), "Error !", Toast.LENGTH_SHORT).show();
            return;
        }
        final AddSongToPlaylistFragment fragment = this.fragment;
        final String name = this.nameEditText.getText().toString();
        // Create the playlist
        final ContentResolver contentResolver = fragment.getActivity().getContentResolver();
        final Uri playlistsUri = MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI;
        final ContentValues values = new ContentValues();
        values.put("name", name);
        // date_modified is stored in seconds, hence the millisecond clock is divided by 1000.
        values.put("date_modified", Long.valueOf(System.currentTimeMillis() / 1000));
        contentResolver.insert(playlistsUri, values);
        // Append the selected songs after the playlist's last play order
        final Context context = fragment.getActivity();
        final ArrayList<Song> selectedSongs = fragment.adapter.selectedSongs;
        final ContentResolver membersResolver = context.getContentResolver();
        // The playlist id is looked up by name, so this must come after the insert to find the
        // playlist just created.
        final Uri membersUri = MediaStore.Audio.Playlists.Members.getContentUri("external", MediaHelper.getPlaylistIdByName(context, name));
        final Cursor cursor = membersResolver.query(membersUri, new String[] { "play_order" }, null, null, null);
        int playOrder;
        // With no rows numbering starts at 0; otherwise after the last row's play_order, e.g. last
        // 4 and two songs give 5 and 6.
        if (cursor.moveToLast()) {
            playOrder = cursor.getInt(0) + 1;
        }
        else {
            playOrder = 0;
        }
        cursor.close();
        final int size = selectedSongs.size();
        int index = 0;
        // Each selected song becomes one member row with its songId as audio_id, in selectedSongs
        // order, which is the order in which the songs were ticked.
        while (index != size) {
            final ContentValues memberValues = new ContentValues();
            memberValues.put("play_order", Integer.valueOf(playOrder));
            memberValues.put("audio_id", selectedSongs.get(index).songId);
            membersResolver.insert(membersUri, memberValues);
            index++;
            playOrder++;
        }
        final PlaylistFragment playlistFragment = new PlaylistFragment();
        // The fragment switch is posted to this thread's looper and runs 50 ms later, after this
        // handler has shown the toast and dismissed the dialog.
        new Handler().postDelayed(new OpenFragmentRunnable(this.fragment, playlistFragment), 50L);
        Toast.makeText(this.fragment.getActivity(), "Playlist Created !", Toast.LENGTH_SHORT).show();
        this.dialog.dismiss();
    }
    
    public CreatePlaylistClickListener(final AddSongToPlaylistFragment fragment, final EditText nameEditText, final AlertDialog dialog) {
        this.fragment = fragment;
        this.nameEditText = nameEditText;
        this.dialog = dialog;
    }
}
