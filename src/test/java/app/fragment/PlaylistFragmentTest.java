/*
 * Robolectric tests of the playlist screens against a fake media store. They cover creating a
 * playlist from checked songs, refusing an empty selection or an empty name, opening a playlist,
 * renaming and deleting one by long press, and playing or queueing its songs. Before each test
 * three songs are added through MediaHost and the music screen is opened, and their audio ids are
 * kept for building playlists. The helpers drive the UI with performClick and read the state back
 * through MusicScreens and Robolectric's shadows of dialogs, popup menus and toasts. They also
 * write playlists straight into the Playlists provider, so tests that do not cover creation start
 * from known data.
 */
package app.fragment;

import static app.playlist.MusicScreens.idle;
import static app.playlist.MusicScreens.members;
import static app.playlist.MusicScreens.playlistIds;
import static app.playlist.MusicScreens.row;
import static app.playlist.MusicScreens.screen;
import static app.playlist.MusicScreens.shownSongs;
import static app.playlist.MusicScreens.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.mainui.MainFragment;
import app.player.actions.SongLoader;
import app.playlist.MusicScreens;
import app.playlist2.AddSongToPlaylistFragment;
import app.song.Song;
import app.ui.library.PlaylistDetailFragment;

import host.MediaHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import videoplayer.matchchatdating.videodownloader.loan.R;
import videoplayer.matchchatdating.videodownloader.loan.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class PlaylistFragmentTest {
    private MainActivity activity;
    private long alpha, bravo, charlie;

    @Before
    public void openMusic() {
        MediaHost.install();
        // Each insert returns the song's URI, and id keeps its numeric last segment for use as a
        // playlist member.
        alpha = id(MediaHost.addAudio("/music/a.mp3", "Alpha", "Ann", "One", 60000, 10));
        bravo = id(MediaHost.addAudio("/music/b.mp3", "Bravo", "Ann", "One", 60000, 20));
        charlie = id(MediaHost.addAudio("/music/c.mp3", "Charlie", "Bob", "Two", 60000, 30));
        activity = MusicScreens.openMusic();
    }

    @Test
    public void fabCreatesAPlaylistOfTheCheckedSongsInTheOrderChecked() {
        Fragment add = openAddSongs();
        // Checks the third row and then the first; the count text reflects both.
        row(add, 2).performClick();
        row(add, 0).performClick();
        assertEquals("2 songs are selected", selectedText(add));

        AlertDialog dialog = nameDialog(add);
        ((EditText) dialog.findViewById(R.id.pNameEditText)).setText("Road");
        dialog.findViewById(R.id.ok_action).performClick();
        idle(100);

        // Members come back in the order they were checked, Charlie before Alpha, not in list
        // order.
        assertEquals(Arrays.asList("Charlie", "Alpha"), members("Road"));
        assertTrue(screen(activity) instanceof PlaylistFragment);
        // The new playlist is the only one, so it is first in the fragment's static list.
        assertEquals("Road", PlaylistFragment.playlists.get(0).name);
    }

    @Test
    public void noSelectionOrAnEmptyNameCreatesNothing() {
        Fragment add = openAddSongs();
        // Kept to show that the tap with nothing selected opens no dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        add.getView().findViewById(R.id.floatingButton).performClick();
        assertEquals("No Songs Selected !", ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowDialog.getLatestDialog());

        // Two clicks on the same row check and then uncheck it, so the text falls back to 'Select
        // Songs'; a click on the checkbox itself then selects the song, so the name dialog can
        // open.
        row(add, 1).performClick();
        row(add, 1).performClick();
        assertEquals("Select Songs", selectedText(add));
        row(add, 1).findViewById(R.id.checkbox).performClick();
        AlertDialog dialog = nameDialog(add);
        // OK is pressed with the name left empty.
        dialog.findViewById(R.id.ok_action).performClick();

        assertEquals("Error !", ShadowToast.getTextOfLatestToast());
        // The error keeps the dialog open, and no playlist is created.
        assertTrue(dialog.isShowing());
        assertTrue(playlistIds(null).isEmpty());
        dialog.findViewById(R.id.cancel_action).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tappingAPlaylistListsItsSongs() {
        playlist("Road", charlie, alpha);
        // Playlist rows start at position 1 in these tests: with Road then Sea, row 1 is Road and
        // row 2 is Sea.
        row(tab(activity, R.id.playlist), 1).performClick();
        idle(0);

        Fragment detail = screen(activity);
        assertTrue(detail instanceof PlaylistDetailFragment);
        assertEquals("Road", ((Toolbar) detail.getView().findViewById(R.id.toolbar)).getTitle());
        // Songs show in play_order, so Charlie, added first, comes first.
        assertEquals(Arrays.asList("Charlie", "Alpha"), shownSongs(detail));
    }

    @Test
    public void longPressRenamesAndDeletesThePressedPlaylist() {
        playlist("Road", alpha);
        playlist("Sea", bravo);
        Fragment playlists = tab(activity, R.id.playlist);

        // Renames the second playlist, Sea.
        menu(playlists, 2, R.id.rename);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Enter new name of Playlist ...", ((TextView) dialog.findViewById(R.id.alertName)).getText());
        ((EditText) dialog.findViewById(R.id.pNameEditText)).setText("Lake");
        dialog.findViewById(R.id.ok_action).performClick();
        // The old name is gone, the member carries over under the new name, and the row text
        // updates in place.
        assertTrue(playlistIds("Sea").isEmpty());
        assertEquals(Arrays.asList("Bravo"), members("Lake"));
        assertEquals("Lake", ((TextView) row(playlists, 2).findViewById(R.id.playlistName)).getText());

        menu(playlists, 1, R.id.delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(playlistIds("Road").isEmpty());
        // After Road is deleted, Lake moves up to row 1 and the static list holds one entry.
        assertEquals(1, PlaylistFragment.playlists.size());
        assertEquals("Lake", ((TextView) row(playlists, 1).findViewById(R.id.playlistName)).getText());
    }

    @Test
    public void longPressPlayStartsThePlaylistAndPlayNextOrLaterQueuesItInOrder() {
        playlist("Road", charlie, bravo);
        // A playlist with no members, used to check that playing it leaves the loaded song alone.
        playlist("Empty");
        Fragment playlists = tab(activity, R.id.playlist);

        menu(playlists, 1, R.id.play);
        assertTrue(MainFragment.mediaPlayer.isPlaying());
        assertEquals("Charlie", MainFragment.downSongText.getText().toString());
        // Playing the empty playlist keeps Charlie loaded at index 0.
        menu(playlists, 2, R.id.play);
        assertEquals("Charlie", MainFragment.downSongText.getText().toString());
        assertEquals(0, MainFragment.currentSongIndex);

        // With a one-song queue whose current index is 0, inserting after the current song and
        // appending at the end give the same order, so one expectation covers both items.
        for (int item : new int[]{R.id.playNext, R.id.playLater}) {
            // Resets the queue to just Alpha before each item, so the second pass does not see
            // what the first pass added.
            SongLoader.loadSongs(activity, MainFragment.songList, "title=?", new String[]{"Alpha"}, null);
            MainFragment.currentSongIndex = 0;
            menu(playlists, 1, item);
            ArrayList<Song> saved = new ArrayList<>();
            // The queue saved in the database must match the list in memory.
            MainFragment.queueDatabase.loadQueue(saved);
            assertEquals(Arrays.asList("Alpha", "Charlie", "Bravo"), titles(MainFragment.songList));
            assertEquals(titles(MainFragment.songList), titles(saved));
        }
    }

    private Fragment openAddSongs() {
        tab(activity, R.id.playlist).getView().findViewById(R.id.floatingButton).performClick();
        idle(0);
        Fragment add = screen(activity);
        assertTrue(add instanceof AddSongToPlaylistFragment);
        return add;
    }

    private static AlertDialog nameDialog(Fragment add) {
        add.getView().findViewById(R.id.floatingButton).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String selectedText(Fragment add) {
        return ((TextView) add.getView().findViewById(R.id.selectedSongs)).getText().toString();
    }

    private static void menu(Fragment playlists, int position, int item) {
        // The long press opens the row's popup menu; performIdentifierAction then runs the chosen
        // item as a tap would, with flags 0.
        row(playlists, position).performLongClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0);
    }

    /**
     * Inserts the playlist directly, then one member row per id with play_order 0, 1, 2 in the
     * order given; with no ids, as for 'Empty', it adds no members.
     */
    private static void playlist(String name, long... audioIds) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        Uri uri = MusicScreens.resolver().insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, values);
        for (int i = 0; i < audioIds.length; i++) {
            ContentValues member = new ContentValues();
            member.put("audio_id", audioIds[i]);
            member.put("play_order", i);
            MusicScreens.resolver().insert(MediaStore.Audio.Playlists.Members.getContentUri("external",
                    ContentUris.parseId(uri)), member);
        }
    }

    private static long id(Uri uri) {
        return ContentUris.parseId(uri);
    }

    private static List<String> titles(List<Song> songs) {
        List<String> titles = new ArrayList<>();
        for (Song song : songs) {
            titles.add(song.title);
        }
        return titles;
    }
}
