/*
 * Switches the bottom navigation from music to video and back. It checks what MainFragment
 * persists to default shared preferences when left and what it restores when shown again. One case
 * has a playing song whose path, label, artist and index must come back. The other has an empty
 * library and a fresh MediaPlayer; leaving must then store a zero maximum duration and keep
 * MainFragment in the frame container.
 */
package app.mainui;

import static org.junit.Assert.assertEquals;

import android.media.MediaPlayer;
import android.preference.PreferenceManager;

import app.library.TracksFragmentTest;
import app.playlist.MusicScreens;

import host.MediaHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import videoplayer.matchchatdating.videodownloader.loan.R;
import videoplayer.matchchatdating.videodownloader.loan.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    @Test
    public void leavingAndReopeningTheMusicScreenRestoresTheSong() {
        MediaHost.install();
        MediaHost.addAudio("/music/a.mp3", "Alpha", "Ann", "One", 60000, 1);
        MediaHost.addAudio("/music/b.mp3", "Beta", "Bob", "Two", 60000, 2);
        MainActivity activity = MusicScreens.openMusic();
        // Row 2 is Beta: after the round trip the restored index is 1 and the label is Beta.
        MusicScreens.row(TracksFragmentTest.tab(activity, 0), 2).performClick();

        activity.bottomNavigation.setSelectedItemId(R.id.ic_video);
        MusicScreens.idle(600);
        // The path is checked while the video screen is up, so it was written when the music
        // screen was left.
        assertEquals("/music/b.mp3", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("SONG_DATA", null));
        activity.bottomNavigation.setSelectedItemId(R.id.ic_music);
        MusicScreens.idle(600);

        assertEquals("Beta", MainFragment.downSongText.getText().toString());
        assertEquals("Bob", MainFragment.upArtistText.getText().toString());
        assertEquals(1, MainFragment.currentSongIndex);
    }

    @Test
    public void leavingTheMusicScreenOnAnEmptyLibraryKeepsTheApp() {
        MediaHost.install();
        MainFragment.mediaPlayer = new MediaPlayer(); // as in a new process: no song was ever given
        MainActivity activity = MusicScreens.openMusic();

        activity.bottomNavigation.setSelectedItemId(R.id.ic_video);
        MusicScreens.idle(600);
        activity.bottomNavigation.setSelectedItemId(R.id.ic_music);
        MusicScreens.idle(600);

        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getInt("SONG_MAX_DUR", -1));
        assertEquals(MainFragment.class,
                activity.getSupportFragmentManager().findFragmentById(R.id.frame_container).getClass());

        // A swipe on the empty queue strip finds no song to snap to and leaves things as they are.
        int index = MainFragment.currentSongIndex;
        // After the video round trip the strip is still reachable through MainFragment's static
        // field, and it takes the scroll without changing the index read before.
        MainFragment.photoRecycler.smoothScrollBy(300, 0);
        MusicScreens.idle(600);
        assertEquals(index, MainFragment.currentSongIndex);
    }
}
