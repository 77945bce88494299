/*
 * Drives MainFragment's player through its static views after Gamma is tapped. The tapped song
 * must play, update both panels and save its name, path and index to preferences. It must also
 * store the whole queue and a history row, and start ExampleService, whose notification has three
 * actions. The next and back buttons are checked at the ends of the queue. The notification's next
 * action is sent through ActionReciever to show it moves playback like the buttons.
 */
package app.player.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.content.SharedPreferences;

import app.library.TracksFragmentTest;
import app.mainui.MainFragment;
import app.player.actions.HistoryDatabase;
import app.player.actions.QueueDatabase;
import app.playlist.MusicScreens;
import app.song.Song;

import com.example.musicplayer.ExampleService;
import com.example.musicplayer.Utils.ActionReciever;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import host.MediaHost;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import videoplayer.matchchatdating.videodownloader.loan.R;

@RunWith(RobolectricTestRunner.class)
public class PlaybackControllerTest {

    /**
     * One application shared by the preference, database and shadow lookups.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Music screen over three songs, the last one (Gamma) tapped in the tracks list. */
    @Before
    public void tapTheLastSong() {
        MediaHost.install();
        MediaHost.addAudio("/music/a.mp3", "Alpha", "Ann", "One", 60000, 1);
        MediaHost.addAudio("/music/b.mp3", "Beta", "Bob", "Two", 60000, 2);
        MediaHost.addAudio("/music/c.mp3", "Gamma", "Cid", "Two", 60000, 3);
        MusicScreens.row(TracksFragmentTest.tab(MusicScreens.openMusic(), 0), 3).performClick();
        MusicScreens.idle(100);
    }

    private static String label() {
        return MainFragment.downSongText.getText().toString();
    }

    @Test
    public void aTappedSongPlaysAndIsSavedQueuedAndNotified() {
        assertTrue(MainFragment.mediaPlayer.isPlaying());
        assertEquals("Gamma", label());
        assertEquals("Gamma", MainFragment.upSongText.getText().toString());
        assertEquals("Cid", MainFragment.upArtistText.getText().toString());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        assertEquals("Gamma", prefs.getString("SONG_NAME", null));
        assertEquals("/music/c.mp3", prefs.getString("SONG_DATA", null));
        // Gamma is the third song, at index 2.
        assertEquals(2, prefs.getInt("SONG_INDEX", -1));
        ArrayList<Song> queue = new ArrayList<>();
        new QueueDatabase(app).loadQueue(queue);
        // The whole three-song list is queued, not only the tapped song.
        assertEquals(3, queue.size());
        try (Cursor history = new HistoryDatabase(app).getReadableDatabase()
                .query("recent_history", null, "songName=?", new String[]{"Gamma"}, null, null, null)) {
            assertEquals(1, history.getCount());
        }

        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(ExampleService.class.getName(), start.getComponent().getClassName());
        // The service is started by hand from the recorded intent, and its start command posts
        // notification id 1.
        Robolectric.buildService(ExampleService.class, start).create().startCommand(0, 1);
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals(3, shown.actions.length);
        // While the song plays, the middle of the three actions carries the pause icon.
        assertEquals(R.drawable._pause, shown.actions[1].icon);

        MainFragment.downPanel.performClick();
        // Tapping the collapsed bar expands the sliding panel and brings the upper panel to full
        // opacity.
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, MainFragment.slidingPanel.getPanelState());
        assertTrue(MainFragment.upPanel.getAlpha() >= 1f);
    }

    @Test
    public void nextWrapsToTheFirstAndPreviousStopsThere() {
        // From the last index, 2, next wraps to 0.
        MainFragment.downNextButton.performClick();
        assertEquals(0, MainFragment.currentSongIndex);
        assertEquals("Alpha", label());

        // Back at index 0 does not wrap to the end; it stays on Alpha.
        MainFragment.downBackButton.performClick();
        assertEquals(0, MainFragment.currentSongIndex);
        assertEquals("Alpha", label());
    }

    @Test
    public void theNotificationsNextActionAdvancesThroughTheReceiver() {
        // Back first moves from Gamma to Beta, so the next action has a song to advance to and
        // lands back on Gamma at index 2.
        MainFragment.upBackButton.performClick();
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        // The intent saved inside the action's PendingIntent is handed to the receiver by hand, as
        // the system would on a tap.
        Intent next = shadowOf(shown.actions[2].actionIntent).getSavedIntent();

        new ActionReciever().onReceive(app, next);

        assertEquals(2, MainFragment.currentSongIndex);
        assertEquals("Gamma", label());
        // Both notifications carry the one media session.
        Notification after = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals((Object) shown.extras.getParcelable(Notification.EXTRA_MEDIA_SESSION),
                after.extras.getParcelable(Notification.EXTRA_MEDIA_SESSION));
    }
}
