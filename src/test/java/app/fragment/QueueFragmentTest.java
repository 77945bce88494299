/*
 * Checks the queue tab against the queue store. A tap in the tracks list fills the queue, and the
 * queue tab then lists it. A left swipe handled by SwipeDeleteCallback removes the first row from
 * the list on screen and from the stored queue. The shown helper reads the title text of each
 * adapter row. A fresh QueueDatabase read confirms that the removal was written to storage, not
 * only drawn.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.library.TracksFragmentTest;
import app.player.actions.QueueDatabase;
import app.player.panel.SwipeDeleteCallback;
import app.playlist.MusicScreens;
import app.song.Song;

import host.MediaHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import videoplayer.matchchatdating.videodownloader.loan.R;
import videoplayer.matchchatdating.videodownloader.loan.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class QueueFragmentTest {

    /**
     * Walks every adapter position, not just the rows on screen, so the result is the whole queue
     * in adapter order.
     */
    private static List<String> shown(QueueFragment queue) {
        RecyclerView list = queue.getView().findViewById(R.id.recyclerView);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) MusicScreens.row(queue, i).findViewById(R.id.songName)).getText().toString());
        }
        return titles;
    }

    @Test
    public void listsTheStoredQueueAndASwipeRemovesASong() {
        Context app = RuntimeEnvironment.getApplication();
        MediaHost.install();
        MediaHost.addAudio("/music/a.mp3", "Alpha", "Ann", "One", 60000, 1);
        MediaHost.addAudio("/music/b.mp3", "Beta", "Bob", "Two", 60000, 2);
        MediaHost.addAudio("/music/c.mp3", "Gamma", "Cid", "Two", 60000, 3);
        MainActivity activity = MusicScreens.openMusic();
        MusicScreens.row(TracksFragmentTest.tab(activity, 0), 2).performClick();
        QueueFragment queue = (QueueFragment) MusicScreens.tab(activity, R.id.queue);

        assertEquals(Arrays.asList("Alpha", "Beta", "Gamma"), shown(queue));

        RecyclerView list = queue.getView().findViewById(R.id.recyclerView);
        // The callback is driven directly with the view holder at position 0 (Alpha), so no touch
        // gesture or attached ItemTouchHelper is involved.
        new SwipeDeleteCallback(3, 12, new QueueDatabase(app), app)
                .onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);

        assertEquals(Arrays.asList("Beta", "Gamma"), shown(queue));
        ArrayList<Song> stored = new ArrayList<>();
        // A new database object reads what was persisted; two songs with Beta first means Alpha
        // was deleted from storage too.
        new QueueDatabase(app).loadQueue(stored);
        assertEquals(2, stored.size());
        assertEquals("Beta", stored.get(0).title);
    }
}
