/*
 * Drives the music player's queue controls through the real MainActivity under Robolectric. Each
 * test adds four songs to the media host, opens the track list, taps rows or header buttons, and
 * then checks MainFragment's static player state. Three things must agree: the song list and flags
 * held on MainFragment, the queue saved through its queue database, and the drawable each toggle
 * was built from. MusicScreens.idle runs the main looper so posted playback work completes before
 * anything is asserted.
 */
package app.player.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.library.TracksFragmentTest;
import app.mainui.MainFragment;
import app.playlist.MusicScreens;
import app.song.Song;

import host.MediaHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import videoplayer.matchchatdating.videodownloader.loan.R;

@RunWith(RobolectricTestRunner.class)
public class QueueControlsTest {

    /**
     * Titles in the order the list is expected to play them, alphabetical rather than the
     * insertion order Alpha, Beta, Gamma, Delta; the first song row under the header is index 0
     * here.
     */
    private static final List<String> SORTED = Arrays.asList("Alpha", "Beta", "Delta", "Gamma");
    private Fragment tracks;

    @Before
    public void openTracks() {
        MediaHost.install();
        MediaHost.addAudio("/music/a.mp3", "Alpha", "Ann", "One", 60000, 1);
        MediaHost.addAudio("/music/b.mp3", "Beta", "Bob", "Two", 60000, 2);
        MediaHost.addAudio("/music/c.mp3", "Gamma", "Cid", "Two", 60000, 3);
        MediaHost.addAudio("/music/d.mp3", "Delta", "Dan", "Two", 60000, 4);
        // Tab 0 is the screen whose row 0 is a header carrying the shuffle-all and play-all
        // buttons, with the songs in the rows after it.
        tracks = TracksFragmentTest.tab(MusicScreens.openMusic(), 0);
    }

    private static int icon(ImageView view) {
        // Robolectric's shadow records the resource id a drawable was created from, so icons
        // compare as R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static List<String> titles(List<Song> songs) {
        return songs.stream().map(song -> song.title).collect(Collectors.toList());
    }

    /** The queue in the player and in the store, playing from its first song. */
    private static void assertPlaysFromTheFirst(List<String> expected) {
        ArrayList<Song> stored = new ArrayList<>();
        // loadQueue fills the list it is given, so a fresh list shows exactly what was saved.
        MainFragment.queueDatabase.loadQueue(stored);
        assertEquals(expected, titles(stored));
        assertEquals(expected, titles(MainFragment.songList));
        assertEquals(expected.get(0), label());
        assertTrue(MainFragment.mediaPlayer.isPlaying());
    }

    private static String label() {
        return MainFragment.downSongText.getText().toString();
    }

    @Test
    public void shuffleAllThenPlayAllHeaderButtons() {
        MusicScreens.row(tracks, 0).findViewById(R.id.shuffleAll).performClick();
        List<String> shuffled = titles(MainFragment.songList);
        // Shuffle order is random, so the test only checks that the result is a permutation of the
        // four titles and then expects playback in whatever order this list holds.
        assertTrue(shuffled.size() == 4 && shuffled.containsAll(SORTED));
        assertPlaysFromTheFirst(shuffled);
        assertTrue(MainFragment.isShuffle);
        assertFalse(MainFragment.isRepeatAll);
        assertEquals(R.drawable.shuffle_dark, icon(MainFragment.shuffleButton));

        // Play all undoes the shuffle: the order returns to SORTED and repeat-all is switched on
        // instead.
        MusicScreens.row(tracks, 0).findViewById(R.id.playAll).performClick();
        assertPlaysFromTheFirst(SORTED);
        assertFalse(MainFragment.isShuffle);
        assertTrue(MainFragment.isRepeatAll);
        assertEquals(R.drawable.shuffle, icon(MainFragment.shuffleButton));
        assertEquals(R.drawable._repeat_all_dark, icon(MainFragment.repeatAllButton));
    }

    @Test
    public void shuffleAndRepeatButtonsToggleAndClearEachOther() {
        // Position 3 is the third song under the header, SORTED index 2, which is Delta.
        MusicScreens.row(tracks, 3).performClick();
        MusicScreens.idle(100);
        assertEquals(R.drawable._repeat_all, icon(MainFragment.repeatAllButton));
        MainFragment.repeatAllButton.performClick();
        assertTrue(MainFragment.isRepeatAll);
        assertEquals(R.drawable._repeat_all_dark, icon(MainFragment.repeatAllButton));

        // Seeking to 20 seconds first lets the shuffle step show that the playing song keeps its
        // position instead of restarting.
        MainFragment.mediaPlayer.seekTo(20000);
        MusicScreens.idle(0);
        MainFragment.shuffleButton.performClick();
        MusicScreens.idle(0);
        assertTrue(MainFragment.isShuffle);
        assertFalse(MainFragment.isRepeatAll);
        assertEquals(R.drawable.shuffle_dark, icon(MainFragment.shuffleButton));
        // The song playing goes on where it was, at its new place in the list.
        assertEquals("Delta", label());
        assertEquals("Delta", MainFragment.songList.get(MainFragment.currentSongIndex).title);
        assertEquals(20000, MainFragment.mediaPlayer.getCurrentPosition());

        MainFragment.shuffleButton.performClick();
        assertFalse(MainFragment.isShuffle);
        assertEquals(R.drawable.shuffle, icon(MainFragment.shuffleButton));
        // Turning shuffle off restores the sorted order while Delta keeps playing.
        assertEquals(SORTED, titles(MainFragment.songList));
        assertEquals("Delta", label());

        // Shuffle cleared repeat-all, so the first click sets it and the second clears it again,
        // ending on the plain icon.
        MainFragment.repeatAllButton.performClick();
        MainFragment.repeatAllButton.performClick();
        assertFalse(MainFragment.isRepeatAll);
        assertEquals(R.drawable._repeat_all, icon(MainFragment.repeatAllButton));
    }

    @Test
    public void theQueueStripPlaysTheSongItSnapsTo() {
        MusicScreens.row(tracks, 1).performClick();
        MusicScreens.idle(100);
        // Starting from Beta at index 0, scrolling the strip to position 2 and idling two seconds
        // lets the scroll settle, so the item it snaps to takes over playback.
        MainFragment.photoRecycler.smoothScrollToPosition(2);
        MusicScreens.idle(2000);

        assertEquals(2, MainFragment.currentSongIndex);
        assertEquals("Delta", label());
        // With index 2 current, queueSongs is expected to hold Delta then Gamma, the last two
        // entries of SORTED.
        assertEquals(Arrays.asList("Delta", "Gamma"), titles(MainFragment.queueSongs));
    }
}
