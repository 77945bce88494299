/*
 * Builds a store of three songs over two albums and two artists and opens the music screen. It
 * then taps rows in the albums and artists tabs and checks the detail fragment that takes over:
 * its type, its song count label and its songs. Album One holds Gamma and beta, artist Ann owns
 * those same two, and Bob owns only Alpha.
 */
package app.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.playlist.MusicScreens;
import app.ui.detail.AlbumDetailFragment;
import app.ui.detail.ArtistDetailFragment;

import host.MediaHost;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import videoplayer.matchchatdating.videodownloader.loan.R;
import videoplayer.matchchatdating.videodownloader.loan.ui.MainActivity;

/** Album and artist taps open their detail screens with the songs they hold. */
@RunWith(RobolectricTestRunner.class)
public class AlbumsFragmentTest {

    private MainActivity activity;

    @Before
    public void openMusic() {
        MediaHost.install();
        MediaHost.addAudio("/music/c.mp3", "Gamma", "Ann", "One", 60000, 1);
        MediaHost.addAudio("/music/a.mp3", "Alpha", "Bob", "Two", 60000, 2);
        MediaHost.addAudio("/music/b.mp3", "beta", "Ann", "One", 60000, 3);
        activity = MusicScreens.openMusic();
    }

    /**
     * Tab index follows TracksFragmentTest.tab (1 albums, 2 artists). The idle between the click
     * and MusicScreens.screen is there so the lookup returns the screen the click opened.
     */
    private Fragment open(int tab, int row) {
        MusicScreens.row(TracksFragmentTest.tab(activity, tab), row).performClick();
        MusicScreens.idle(100);
        return MusicScreens.screen(activity);
    }

    private static String total(Fragment screen) {
        return ((TextView) screen.getView().findViewById(R.id.totalSongs)).getText().toString();
    }

    @Test
    public void albumTapOpensTheAlbumsSongs() {
        Fragment detail = open(1, 0);

        assertTrue(detail instanceof AlbumDetailFragment);
        assertEquals("Total Songs : 2", total(detail));
        // beta was added after Gamma yet comes first, so album songs are listed by title ignoring
        // case, not by insertion order.
        assertEquals(Arrays.asList("beta", "Gamma"), MusicScreens.shownSongs(detail));
        assertEquals("One", ((TextView) detail.getView().findViewById(R.id.albumName)).getText().toString());
    }

    @Test
    public void artistTapOpensTheArtistsSongs() {
        // Artists row 1 is Bob, the second artist, whose only song is Alpha.
        Fragment detail = open(2, 1);

        assertTrue(detail instanceof ArtistDetailFragment);
        assertEquals("Total Songs : 1", total(detail));
        assertEquals(Arrays.asList("Alpha"), MusicScreens.shownSongs(detail));
    }
}
