/*
 * Checks that the recently added screen, opened from the first playlist row, lists songs in
 * ascending date_added order, whatever order they were inserted in.
 */
package app.ui.library;

import static app.playlist.MusicScreens.idle;
import static app.playlist.MusicScreens.row;
import static app.playlist.MusicScreens.screen;
import static app.playlist.MusicScreens.shownSongs;
import static app.playlist.MusicScreens.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.playlist.MusicScreens;

import host.MediaHost;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import videoplayer.matchchatdating.videodownloader.loan.R;
import videoplayer.matchchatdating.videodownloader.loan.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class RecentlyAddedFragmentTest {

    @Test
    public void recentlyAddedListsTheSongsByDateAdded() {
        MediaHost.install();
        // The date_added values are 300, 100 and 200. Sorted ascending they give Bravo (100),
        // Charlie (200), Alpha (300), which is the order asserted below.
        MediaHost.addAudio("/music/a.mp3", "Alpha", "Ann", "One", 60000, 300);
        MediaHost.addAudio("/music/b.mp3", "Bravo", "Bob", "Two", 60000, 100);
        MediaHost.addAudio("/music/c.mp3", "Charlie", "Cy", "Three", 60000, 200);
        MainActivity activity = MusicScreens.openMusic();

        // Advancing the main looper with idle(0) runs the navigation and list loading that the
        // click posted, before the screen is inspected.
        row(tab(activity, R.id.playlist), 0).findViewById(R.id.recentlyAdded).performClick();
        idle(0);

        assertTrue(screen(activity) instanceof RecentlyAddedFragment);
        assertEquals(Arrays.asList("Bravo", "Charlie", "Alpha"), shownSongs(screen(activity)));
    }
}
