/*
 * Drives the long-press popup menu on song rows. It covers adding to new and existing playlists,
 * play next and play later placement in the queue, play, share, favorites, and delete in the
 * library and inside a playlist. The Before step stores six songs, the first two sharing album
 * One. Each test opens a screen, long-presses a row through the menu helper, and checks the media
 * store, saved queue, toasts or rows shown. Rows in Recently Added run from 1 for Alpha to 6 for
 * Foxtrot.
 */
package app.player.actions;

import static app.playlist.MusicScreens.idle;
import static app.playlist.MusicScreens.members;
import static app.playlist.MusicScreens.row;
import static app.playlist.MusicScreens.screen;
import static app.playlist.MusicScreens.shownSongs;
import static app.playlist.MusicScreens.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.SubMenu;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.mainui.MainFragment;
import app.playlist.MusicScreens;
import app.song.Song;
import app.ui.library.FavoritesFragment;

import host.MediaHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import videoplayer.matchchatdating.videodownloader.loan.R;
import videoplayer.matchchatdating.videodownloader.loan.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SongMenuTest {
    private static final List<String> ALL = Arrays.asList("Alpha", "Bravo", "Charlie", "Delta", "Echo", "Foxtrot");
    private MainActivity activity;

    @Before
    public void openMusic() {
        MediaHost.install();
        for (int i = 0; i < ALL.size(); i++) {
            String title = ALL.get(i);
            // Only Alpha and Bravo share an album; the rest each get an album named after
            // themselves, which the favorites test relies on.
            MediaHost.addAudio("/music/" + title + ".mp3", title, "Ann", i < 2 ? "One" : title, 60000, 10 + i);
        }
        activity = MusicScreens.openMusic();
    }

    @Test
    public void createsAPlaylistForTheSongAndAddsSongsToExistingOnes() {
        Fragment songs = recentlyAdded();
        Menu menu = menu(songs, 2, R.id.addToPlaylist);
        SubMenu sub = menu.findItem(R.id.addToPlaylist).getSubMenu();
        assertEquals(1, sub.size());
        assertEquals("Create New Playlist", sub.getItem(0).getTitle());
        // With no playlists yet the submenu holds only the create item, and identifier 0 picks the
        // first entry.
        sub.performIdentifierAction(0, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.pNameEditText)).setText("Mix");
        dialog.findViewById(R.id.ok_action).performClick();
        assertEquals(Arrays.asList("Bravo"), members("Mix"));

        sub = menu(songs, 1, R.id.addToPlaylist).findItem(R.id.addToPlaylist).getSubMenu();
        // Existing playlists now come before the create item, so identifier 0 adds Alpha to Mix,
        // appended after Bravo.
        assertEquals("Mix", sub.getItem(0).getTitle());
        assertEquals("Create New Playlist", sub.getItem(1).getTitle());
        sub.performIdentifierAction(0, 0);
        assertEquals(Arrays.asList("Bravo", "Alpha"), members("Mix"));
    }

    @Test
    public void playNextAndLaterInsertByTheQueueRulesAndSaveTheQueue() {
        Fragment songs = recentlyAdded();
        // {current index, menu item, expected queue}: later goes two after the current song unless
        // the index is 0/1 or the last one, where it goes right after like play next.
        Object[][] cases = {
                {2, R.id.playAslater, "Alpha Bravo Charlie Delta Foxtrot Echo"},
                {1, R.id.playAslater, "Alpha Bravo Foxtrot Charlie Delta Echo"},
                {4, R.id.playAslater, "Alpha Bravo Charlie Delta Echo Foxtrot"},
                {2, R.id.playAsNext, "Alpha Bravo Charlie Foxtrot Delta Echo"},
        };
        // Worked cases: from current index 2, later puts Foxtrot at 4, two after. From index 1, a
        // low index, and from 4, the last, it goes right after, at 2 and 5. Play next from 2 puts
        // it at 3.
        for (Object[] c : cases) {
            // Each case reloads the queue from the store minus Foxtrot in date order, Alpha to
            // Echo, so every case starts from the same five songs before Foxtrot (row 6) is
            // inserted.
            SongLoader.loadSongs(activity, MainFragment.songList, "title!=?", new String[]{"Foxtrot"}, "date_added");
            MainFragment.currentSongIndex = (Integer) c[0];
            menu(songs, 6, (Integer) c[1]);
            ArrayList<Song> saved = new ArrayList<>();
            // The saved queue is read back each time, so both menu items write the queue store,
            // not just the list in memory.
            MainFragment.queueDatabase.loadQueue(saved);
            assertEquals(c[2], titles(MainFragment.songList));
            assertEquals(c[2], titles(saved));
        }
        menu(songs, 1, R.id.play);
        assertEquals("play = 6", ShadowToast.getTextOfLatestToast());

        menu(songs, 1, R.id.share);
        // Share starts a chooser whose wrapped SEND intent carries a content URI under the app's
        // provider authority, with the file path following root.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://" + activity.getPackageName() + ".provider/root/music/Alpha.mp3", stream.toString());
    }

    @Test
    public void favoritesShowEachAlbumOnce() {
        Fragment songs = recentlyAdded();
        menu(songs, 1, R.id.addToFav);
        assertEquals("Added to Favorites", ShadowToast.getTextOfLatestToast());
        // Bravo is refused because Alpha already stands for album One, while Charlie's own album
        // is accepted; the favorites list then shows one song per album.
        menu(songs, 2, R.id.addToFav);
        assertEquals("Not added to Favorites", ShadowToast.getTextOfLatestToast());
        menu(songs, 3, R.id.addToFav);

        // Row 0 of the playlist tab holds the built-in entries such as favorites and Recently
        // Added.
        row(tab(activity, R.id.playlist), 0).findViewById(R.id.favorites).performClick();
        idle(0);
        assertTrue(screen(activity) instanceof FavoritesFragment);
        assertEquals(Arrays.asList("Alpha", "Charlie"), shownSongs(screen(activity)));
    }

    @Test
    public void deleteRemovesTheLongPressedSongAfterConfirming() {
        Fragment songs = recentlyAdded();
        menu(songs, 2, R.id.delete);
        // The row and the store entry for Bravo go only after the confirm dialog's positive button
        // is clicked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);

        assertEquals(Arrays.asList("Alpha", "Charlie", "Delta", "Echo", "Foxtrot"), shownSongs(songs));
        try (Cursor c = MusicScreens.resolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,
                "title=?", new String[]{"Bravo"}, null)) {
            assertEquals(0, c.getCount());
        }
    }

    @Test
    public void deleteInAPlaylistRemovesOnlyTheMember() {
        ContentValues values = new ContentValues();
        values.put("name", "Mix");
        // The playlist is written straight into the media store with audio ids 1 and 2, which the
        // asserts below show are Alpha and Bravo.
        long id = ContentUris.parseId(MusicScreens.resolver().insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, values));
        Uri membersUri = MediaStore.Audio.Playlists.Members.getContentUri("external", id);
        for (long audioId = 1; audioId <= 2; audioId++) {
            ContentValues member = new ContentValues();
            member.put("audio_id", audioId);
            member.put("play_order", audioId);
            MusicScreens.resolver().insert(membersUri, member);
        }
        // Row 1 is the first real playlist, Mix.
        row(tab(activity, R.id.playlist), 1).performClick();
        idle(0);
        Fragment detail = screen(activity);

        // Deleting row 1 inside the playlist drops Alpha from Mix only; the store still has all
        // six songs.
        menu(detail, 1, R.id.delete);

        assertEquals(Arrays.asList("Bravo"), members("Mix"));
        assertEquals(Arrays.asList("Bravo"), shownSongs(detail));
        assertEquals(6, MusicScreens.resolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null).getCount());
    }

    private Fragment recentlyAdded() {
        row(tab(activity, R.id.playlist), 0).findViewById(R.id.recentlyAdded).performClick();
        idle(0);
        return screen(activity);
    }

    /**
     * Long-presses the row and fires the item on the popup Robolectric recorded last. It returns
     * the menu so callers can read its submenu.
     */
    private static Menu menu(Fragment screen, int position, int item) {
        row(screen, position).performLongClick();
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        menu.performIdentifierAction(item, 0);
        return menu;
    }

    /**
     * Space-joined titles, the form the queue cases compare against.
     */
    private static String titles(List<Song> songs) {
        StringBuilder titles = new StringBuilder();
        for (Song song : songs) {
            titles.append(titles.length() == 0 ? "" : " ").append(song.title);
        }
        return titles.toString();
    }
}
