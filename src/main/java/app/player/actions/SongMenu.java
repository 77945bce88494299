/*
 * Builds and handles song menus. handleGlobalMenuItem takes items from a menu given an Activity:
 * resume the shared player or open the system equalizer. showSongOptions shows a per-song popup
 * whose items add the song to a playlist, delete it from a playlist, queue it, save it as a
 * favorite, share its file or show the queue size. Most actions read or change static state in
 * MainFragment, PlaylistFragment and PlaylistDetailFragment, and queue changes are saved through
 * the passed QueueDatabase.
 */
package app.player.actions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.media.MediaPlayer;
import android.media.audiofx.AudioEffect;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.mainui.MainFragment;
import app.fragment.PlaylistFragment;
import app.ui.library.PlaylistDetailFragment;
import app.playlist.Playlist;
import app.song.Song;
import app.song.SongAdapter2;
import app.media.util.MediaHelper;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.io.File;
import java.util.ArrayList;

import videoplayer.matchchatdating.videodownloader.loan.R;

public class SongMenu {

    public static void handleGlobalMenuItem(MenuItem item, Activity activity) {
        switch (item.getItemId()) {
            case R.id.play:
                MediaPlayer mediaPlayer = MainFragment.mediaPlayer;
                // With no player yet a toast asks for a song; a player that is already playing is
                // left alone.
                if (mediaPlayer == null) {
                    Toast.makeText(activity, "Please pick a song", Toast.LENGTH_SHORT).show();
                } else {
                    if (!mediaPlayer.isPlaying()) {
                        MainFragment.mediaPlayer.start();
                        // Both play/pause buttons switch to the pause icon to match the resumed
                        // player.
                        MainFragment.downPlayPauseButton.setImageResource(R.drawable._pause);
                        MainFragment.upPlayPauseButton.setImageResource(R.drawable._pause_dark);
                    }
                }
                break;
            case R.id.about:
                break;
            case R.id.equalizer:
                try {
                    // If no app handles this intent, startActivity throws
                    // ActivityNotFoundException and a toast is shown instead.
                    activity.startActivity(new Intent(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "Equalizer Not Found", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
                break;
        }
    }

    public void showSongOptions(View view, Song song, Context context, QueueDatabase queueDatabase,
                               AlertDialog dialog, int position, SongAdapter2 adapter, ArrayList<Song> songs) {
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view, Gravity.END);
        popupMenu.getMenuInflater().inflate(R.menu.more_options, popupMenu.getMenu());
        // Delete is offered only while the sliding panel is not expanded.
        if (MainFragment.slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            popupMenu.getMenu().removeItem(R.id.delete);
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.addToPlaylist:
                        // Playlists are reloaded on each tap, then one submenu entry per playlist
                        // is added, followed by a create entry. Each entry is found by the
                        // playlist's index in the list, which matches its submenu position only if
                        // the submenu started empty.
                        PlaylistFragment.playlists.clear();
                        MediaHelper.loadPlaylists(context, PlaylistFragment.playlists);
                        for (Playlist playlist : PlaylistFragment.playlists) {
                            item.getSubMenu().add(playlist.name);
                            item.getSubMenu().getItem(PlaylistFragment.playlists.indexOf(playlist)).setOnMenuItemClickListener(new AddToPlaylistClickListener(SongMenu.this, song, context, playlist));
                        }
                        item.getSubMenu().add("Create New Playlist").setOnMenuItemClickListener(new CreatePlaylistClickListener(SongMenu.this, context, song));
                        break;
                    case R.id.delete:
                        // With isBusy set, the caller's dialog handles deletion; otherwise the
                        // song is removed from the playlist whose id is
                        // PlaylistDetailFragment.albumId only when isAutoPlay is set, and nothing
                        // happens when both are false.
                        if (MainFragment.isBusy) {
                            dialog.show();
                        } else {
                            if (MainFragment.isAutoPlay) {
                                Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", PlaylistDetailFragment.albumId);
                                String songId = songs.get(position).songId;
                                context.getContentResolver().delete(uri, "audio_id=?", new String[]{String.valueOf(songId)});
                                songs.remove(position);
                                adapter.notifyItemRemoved(position);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        break;
                    case R.id.playAslater:
                        // Index above 1 and not last inserts two places after the current song.
                        // Otherwise there is no break, so control falls through to playAsNext and
                        // inserts right after it; at index 1 the song goes to position 2.
                        if (MainFragment.currentSongIndex > 1 && !(MainFragment.currentSongIndex == MainFragment.songList.size() - 1)) {
                            MainFragment.songList.add(MainFragment.currentSongIndex + 2, song);
                            queueDatabase.saveQueue(MainFragment.songList);
                            MediaHelper.reloadQueue();
                            break;
                        }
                    case R.id.playAsNext:
                        MainFragment.songList.add(MainFragment.currentSongIndex + 1, song);
                        queueDatabase.saveQueue(MainFragment.songList);
                        MediaHelper.reloadQueue();
                        break;
                    case R.id.addToFav:
                        // A new helper is opened for each tap and closed after the insert.
                        SQLiteOpenHelper favoritesDatabase = new FavoritesDatabase(context);
                        // The album_id column here gets song.getDuration(), as QueueDatabase
                        // stores in its song_id column.
                        long albumId = song.getDuration();
                        SQLiteDatabase writableDatabase = favoritesDatabase.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("songName", song.title);
                        values.put("album_id", albumId);
                        values.put("song_id", song.songId);
                        values.put("artistName", song.artist);
                        values.put("songData", song.filePath);
                        // album_id is the favorites primary key, so a second song from the same
                        // album is not inserted, and the toast says so.
                        long row = writableDatabase.insert("favorites", null, values);
                        favoritesDatabase.close();
                        Toast.makeText(context, row == -1 ? "Not added to Favorites" : "Added to Favorites", Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.share:
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("audio/mp3");
                        // FileProvider.getUriForFile needs a provider declared with the authority
                        // packageName plus ".provider" that covers the file's path, or it throws
                        // IllegalArgumentException; the read flag lets the chosen app open the
                        // URI.
                        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(song.filePath)));
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(Intent.createChooser(intent, "Share Via"));
                        break;
                    case R.id.play:
                        // This item only shows the current queue length as a toast; it starts
                        // nothing.
                        Toast.makeText(context, new StringBuilder("play = ").append(MainFragment.songList.size()).toString(), Toast.LENGTH_SHORT).show();
                        break;
                }
                // True marks every click as handled, including items with no case here.
                return true;
            }
        });
        popupMenu.show();
    }
}
