/*
 * Saves a two-song queue and loads it back. The order must stay as saved (B before A, not sorted),
 * and the title, song id, path and the number getDuration reads back must survive. The art URI is
 * rebuilt from that same last constructor value, so 9 gives albumart/9.
 */
package app.player.actions;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import app.song.Song;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QueueDatabaseTest {

    @Test
    public void savedQueueLoadsBackInOrderWithAlbumArt() {
        QueueDatabase db = new QueueDatabase(RuntimeEnvironment.getApplication());
        db.saveQueue(new ArrayList<>(Arrays.asList(
                new Song("B", "Artist", "", "/m/b.mp3", "2", 7),
                new Song("A", "Artist", "", "/m/a.mp3", "1", 9))));

        ArrayList<Song> loaded = new ArrayList<>();
        db.loadQueue(loaded);

        assertEquals(2, loaded.size());
        assertEquals("B", loaded.get(0).title);
        assertEquals("2", loaded.get(0).songId);
        assertEquals("/m/a.mp3", loaded.get(1).filePath);
        assertEquals(9, loaded.get(1).getDuration());
        assertEquals("content://media/external/audio/albumart/9", loaded.get(1).artUri);
    }
}
