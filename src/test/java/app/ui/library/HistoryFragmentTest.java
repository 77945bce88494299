/*
 * Robolectric tests of the library screens that open from the first row of the music app's
 * playlist tab. The first test taps songs in the recently added list and then opens history,
 * checking that the newest plays come first. The second test stacks a favorites screen and then a
 * recently added screen on top of history. It pops back twice and checks that each returning
 * screen still shows its one song a single time.
 */
package app.ui.library;

import static app.playlist.MusicScreens.idle;
import static app.playlist.MusicScreens.row;
import static app.playlist.MusicScreens.screen;
import static app.playlist.MusicScreens.shownSongs;
import static app.playlist.MusicScreens.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import androidx.fragment.app.Fragment;

import app.mainui.MainFragment;
import app.player.actions.FavoritesDatabase;

import app.playlist.MusicScreens;

import host.MediaHost;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import videoplayer.matchchatdating.videodownloader.loan.R;
import videoplayer.matchchatdating.videodownloader.loan.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {

    @Test
    public void historyListsTheNewestPlaysFirst() {
        // The media store provider must be registered before any audio is added, because addAudio
        // inserts through the content resolver.
        MediaHost.install();
        // Alpha's date_added is 10 and Bravo's is 20, which fixes where each sits in the recently
        // added list tapped below.
        MediaHost.addAudio("/music/a.mp3", "Alpha", "Ann", "One", 60000, 10);
        MediaHost.addAudio("/music/b.mp3", "Bravo", "Bob", "Two", 60000, 20);
        MainActivity activity = MusicScreens.openMusic();
        row(tab(activity, R.id.playlist), 0).findViewById(R.id.recentlyAdded).performClick();
        idle(0);
        Fragment songs = screen(activity);
        // Taps rows 1, 2 and 2, which plays Alpha once and then Bravo twice, as the expected
        // history order confirms.
        for (int position : new int[]{1, 2, 2}) {
            row(songs, position).performClick();
            idle(1000);
        }

        // The history entry sits on the same first playlist row as recently added, so the tab is
        // looked up again to reach it.
        row(tab(activity, R.id.playlist), 0).findViewById(R.id.history).performClick();
        idle(0);

        assertTrue(screen(activity) instanceof HistoryFragment);
        // The tracks tab's loading of the first song is the oldest play, below these three.
        assertEquals(Arrays.asList("Bravo", "Bravo", "Alpha"), shownSongs(screen(activity)).subList(0, 3));
    }

    @Test
    public void historyAndFavoritesShowTheirRowsOnceWhenComingBack() {
        MediaHost.install();
        MediaHost.addAudio("/music/a.mp3", "Alpha", "Ann", "One", 60000, 10);
        MainActivity activity = MusicScreens.openMusic();
        // The favorite is written straight into the favorites table, keyed by the song's title, so
        // the favorites screen has exactly one row to show.
        ContentValues favorite = new ContentValues();
        favorite.put("songName", "Alpha");
        favorite.put("album_id", 1);
        new FavoritesDatabase(activity).getWritableDatabase().insert("favorites", null, favorite);
        row(tab(activity, R.id.playlist), 0).findViewById(R.id.history).performClick();
        idle(0);
        Fragment history = screen(activity);
        // Each navigation puts a new screen over the one whose view is passed. The history and
        // favorites fragment objects are kept so their lists can be read once the back stack
        // brings them back.
        MainFragment.navigateWithAnimation(new FavoritesFragment(), activity, history.getView());
        idle(0);
        Fragment favorites = screen(activity);
        MainFragment.navigateWithAnimation(new RecentlyAddedFragment(), activity, favorites.getView());
        idle(0);

        // Popping rebuilds each screen's view. If reloading appended to an adapter that still held
        // the old rows, "Alpha" would appear twice.
        activity.getSupportFragmentManager().popBackStackImmediate();
        assertEquals(Arrays.asList("Alpha"), shownSongs(favorites));
        activity.getSupportFragmentManager().popBackStackImmediate();
        assertEquals(Arrays.asList("Alpha"), shownSongs(history));
    }
}
