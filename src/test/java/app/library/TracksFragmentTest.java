/*
 * Covers the tracks tab. With two songs stored, it lists them by title key and loads the first
 * into both player panels without starting it; with an empty store it shows a toast. The static
 * tab helper is shared with other tests to reach a library tab through the pager adapter of the
 * screen currently shown.
 */
package app.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.mainui.MainFragment;
import app.mainui.TabPagerAdapter;
import app.playlist.MusicScreens;

import host.MediaHost;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import videoplayer.matchchatdating.videodownloader.loan.R;
import videoplayer.matchchatdating.videodownloader.loan.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class TracksFragmentTest {

    @Before
    public void installStore() {
        MediaHost.install();
    }

    /** The library's tab at index (0 tracks, 1 albums, 2 artists) of the music screen. */
    public static Fragment tab(MainActivity activity, int index) {
        // The pager is looked up in the current music screen on each call, so the returned tab
        // belongs to whatever screen the activity shows now.
        ViewPager pager = MusicScreens.screen(activity).getView().findViewById(R.id.viewPager_id);
        return ((TabPagerAdapter) pager.getAdapter()).getItem(index);
    }

    @Test
    public void listsSongsByTitleKeyAndLoadsTheFirstPaused() {
        // beta is stored first but Alpha lists first, so the order is the case-folded title key,
        // not insertion order.
        MediaHost.addAudio("/music/b.mp3", "beta", "Ann", "One", 60000, 1);
        MediaHost.addAudio("/music/a.mp3", "Alpha", "Bob", "Two", 90000, 2);
        MainActivity activity = MusicScreens.openMusic();
        MusicScreens.idle(600);

        assertEquals(Arrays.asList("Alpha", "beta"), MusicScreens.shownSongs(tab(activity, 0)));
        // The first song in list order is loaded into both the collapsed and the expanded panel,
        // yet the player stays paused.
        assertEquals("Alpha", MainFragment.downSongText.getText().toString());
        assertEquals("Alpha", MainFragment.upSongText.getText().toString());
        assertFalse(MainFragment.mediaPlayer.isPlaying());
    }

    @Test
    public void anEmptyStoreSaysSo() {
        MusicScreens.openMusic();

        assertEquals("No Songs Available", ShadowToast.getTextOfLatestToast());
    }
}
