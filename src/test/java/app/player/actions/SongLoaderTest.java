/*
 * Loads the three stored songs through SongLoader.loadSongs with no selection and a title_key
 * sort, then checks their order, paths and album-art URIs.
 */
package app.player.actions;

import static org.junit.Assert.assertEquals;

import app.song.Song;

import host.MediaHost;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SongLoaderTest {

    @Before
    public void fillStore() {
        MediaHost.install();
        MediaHost.addAudio("/music/b.mp3", "beta", "Ann", "One", 1000, 1);
        MediaHost.addAudio("/music/a.mp3", "Alpha", "Bob", "Two", 2000, 2);
        MediaHost.addAudio("/music/c.mp3", "Gamma", "Ann", "One", 3000, 3);
    }

    @Test
    public void loadsSongsInTitleKeyOrderWithTheirAlbumArt() {
        ArrayList<Song> songs = new ArrayList<>();
        // A stale entry is put in first; a size of 3 afterwards shows the list is replaced, not
        // appended to.
        songs.add(new Song("stale", "", "", "", "0", 0));

        SongLoader.loadSongs(RuntimeEnvironment.getApplication(), songs, null, null, "title_key");

        assertEquals(3, songs.size());
        assertEquals("Alpha", songs.get(0).title);
        assertEquals("beta", songs.get(1).title);
        assertEquals("Gamma", songs.get(2).title);
        assertEquals("/music/c.mp3", songs.get(2).filePath);
        // beta and Gamma are both on album One, and getDuration gives them the same value although
        // their stored lengths differ (1000 and 3000). The art URI below is built from that value.
        assertEquals(songs.get(1).getDuration(), songs.get(2).getDuration());
        assertEquals("content://media/external/audio/albumart/" + songs.get(0).getDuration(), songs.get(0).artUri);
    }
}
