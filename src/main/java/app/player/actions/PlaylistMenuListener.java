/*
 * Handles the popup menu for a playlist: confirm deletion, queue its songs after the current one,
 * play it, or rename it. The queueing and play actions first fill the given songs list with
 * MediaHelper.loadPlaylistSongs, then work on the shared queue in MainFragment.songList around
 * MainFragment.currentSongIndex, saving it through MainFragment.queueDatabase. Rename edits the
 * media store row for playlistId, reloads PlaylistFragment.playlists and refreshes the adapter.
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
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import app.mainui.MainFragment;
import app.fragment.PlaylistFragment;
import app.player.panel.PlaybackController;
import app.playlist.PlaylistAdapter;
import app.song.Song;
import app.media.util.MediaHelper;

import java.util.ArrayList;

import videoplayer.matchchatdating.videodownloader.loan.R;

public final class PlaylistMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final AlertDialog dialog;
    public final Context context;
    public final ArrayList songs;
    public final long playlistId;
    public final PlaybackController playbackController;
    public final PlaylistAdapter adapter;
    public final int position;

    public PlaylistMenuListener(AlertDialog dialog, Context context, ArrayList songs, long playlistId, PlaybackController playbackController, PlaylistAdapter adapter, int position){
        this.dialog=dialog;
        this.context=context;
        this.songs=songs;
        this.playlistId=playlistId;
        this.playbackController=playbackController;
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.delete:
                // Deletion itself is left to the dialog the caller built; this only shows it.
                dialog.show();
                break;
            case R.id.playLater:
                MediaHelper.loadPlaylistSongs(context, songs, playlistId);
                // When the current index is above 1 and not the last queue slot, the songs go two
                // places after the current song, otherwise right after it. Example: index 3 in a
                // 10-song queue inserts at 5; index 9 of 10 inserts at 10, the end.
                if (MainFragment.currentSongIndex > 1 &&!(MainFragment.currentSongIndex == MainFragment.songList.size() - 1) ){
                // Inserting from the last song back at one fixed index keeps the playlist order:
                // for A, B, C at index 5, C goes in, then B before it, then A, giving A, B, C.
                for (int i = songs.size() - 1; i >= 0; i--) {
                    MainFragment.songList.add(MainFragment.currentSongIndex + 2, (Song) songs.get(i));
                    // The whole queue is rewritten on every insert, so the stored copy matches the
                    // list once the loop ends.
                    MainFragment.queueDatabase.saveQueue(MainFragment.songList);
                }}else{
                    for (int i = songs.size() - 1; i >= 0; i--) {
                        MainFragment.songList.add(MainFragment.currentSongIndex + 1, (Song) songs.get(i));
                        MainFragment.queueDatabase.saveQueue(MainFragment.songList);
                    }
                }
                break;
            case R.id.playNext:
                // Same reverse-order insert, always right after the current song; ArrayList.add
                // throws if currentSongIndex + 1 exceeds the queue size.
                MediaHelper.loadPlaylistSongs(context, songs, playlistId);
                for (int i = songs.size() - 1; i >= 0; i--) {
                    MainFragment.songList.add(MainFragment.currentSongIndex + 1, (Song) songs.get(i));
                    MainFragment.queueDatabase.saveQueue(MainFragment.songList);
                }
                break;
            case R.id.play:
                // The index is reset to 0 because playback starts from the first playlist song.
                // An empty playlist leaves the player and the index as they are.
                MediaHelper.loadPlaylistSongs(context, songs, playlistId);
                if (songs.isEmpty()) {
                    break;
                }
                MainFragment.currentSongIndex = 0;
                playbackController.playSong((Song) songs.get(0), context, songs);
                break;
            case R.id.rename:
                AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.create_playlist_dialog, null));
                alertDialog.show();
                ((TextView) alertDialog.findViewById(R.id.alertName)).setText("Enter new name of Playlist ...");
                final EditText editTextName = alertDialog.findViewById(R.id.pNameEditText);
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
                        ContentResolver resolver = context.getContentResolver();
                        Uri contentUri = MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI;
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Audio.Playlists.NAME, editTextName.getText().toString());
                        // Only the row whose _id equals playlistId is renamed, and the name is
                        // taken as typed.
                        resolver.update(contentUri, values, "_id=" + playlistId, null);
                        PlaylistFragment.playlists.clear();
                        MediaHelper.loadPlaylists(context, PlaylistFragment.playlists);
                        // The adapter is notified after the shared list is reloaded, so the
                        // renamed row shows the new name.
                        adapter.notifyItemChanged(position);
                        adapter.notifyDataSetChanged();
                        alertDialog.dismiss();
                    }
                });
                break;
            default:
                break;
       }
        // Returning true marks every item click as handled, including ids with no case here.
        return true;
    }
}
