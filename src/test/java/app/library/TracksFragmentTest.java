package app.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.mainui.MainFragment;
import app.playlist.MusicScreens;

import host.MediaHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import videoplayer.matchchatdating.videodownloader.loan.R;
import videoplayer.matchchatdating.videodownloader.loan.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class TracksFragmentTest {

    @Before
    public void fillStore() {
        MediaHost.install();
        MediaHost.addAudio("/music/b.mp3", "beta", "Ann", "One", 60000, 1);
        MediaHost.addAudio("/music/a.mp3", "Alpha", "Bob", "Two", 90000, 2);
    }

    @Test
    public void listsSongsByTitleKeyAndLoadsTheFirstPaused() {
        MainActivity activity = MusicScreens.openMusic();
        Fragment home = MusicScreens.screen(activity);
        ViewPager pager = home.getView().findViewById(R.id.viewPager_id);
        Fragment tracks = ((app.mainui.TabPagerAdapter) pager.getAdapter()).getItem(0);
        MusicScreens.idle(600);

        assertEquals(java.util.Arrays.asList("Alpha", "beta"), MusicScreens.shownSongs(tracks));
        assertEquals("Alpha", MainFragment.downSongText.getText().toString());
        assertFalse(MainFragment.mediaPlayer.isPlaying());
    }
}
