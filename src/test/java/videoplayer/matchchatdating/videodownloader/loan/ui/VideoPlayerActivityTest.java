/*
 * Tests VideoPlayerActivity with a temporary clip.mp4, registered through MediaHost at 90000 ms
 * and passed in the "VideoPath" extra. The tests cover a confirmed delete that removes both the
 * file and its media-store row, and play and seek driven through the shadow VideoView's listeners.
 * They also cover sharing, checked with MusicPlayerActivityTest.assertShared, and closing with
 * back.
 */
package videoplayer.matchchatdating.videodownloader.loan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

import host.MediaHost;
import videoplayer.matchchatdating.videodownloader.loan.R;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File file;
    private VideoPlayerActivity activity;

    @Before
    public void setUp() throws Exception {
        MediaHost.install();
        file = tmp.newFile("clip.mp4");
        MediaHost.addVideo(file.getPath(), 90000, 10);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra("VideoPath", file.getPath());
        // setUp builds the activity fresh for each test, so no test sees another's dialogs or
        // playback state.
        activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
    }

    /**
     * Counts media-store rows whose _data column equals this file's path. The count is 1 while the
     * video is registered and 0 once it is deleted.
     */
    private int storeRows() {
        try (Cursor c = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                null, "_data=?", new String[]{file.getPath()}, null)) {
            return c.getCount();
        }
    }

    @Test
    public void deleteRemovesTheFileAndItsRowOnlyOnYes() {
        activity.findViewById(R.id.imgDeleteVideo).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure to delete this video?", shadowOf(confirm).getMessage().toString());
        // The negative button must keep both the file and its store row.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(file.exists());
        assertEquals(1, storeRows());

        activity.findViewById(R.id.imgDeleteVideo).performClick();
        // Only the positive button removes the file and its row.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
        assertEquals(0, storeRows());
    }

    @Test
    public void playToggleSeekAndCompletion() {
        ShadowVideoView video = shadowOf(activity.videoView);
        // The duration is set on the shadow before the prepared listener is called by hand, so the
        // listener reads 90000 ms. 90 s is shown as "01:30".
        video.setDuration(90000);
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(90000, activity.seekBar.getMax());
        assertEquals("01:30", activity.totalTimeView.getText().toString());

        // A user seek to 5000 ms must move the view and show 5 s as "00:05" straight away, without
        // any clock advance.
        shadowOf(activity.seekBar).getOnSeekBarChangeListener().onProgressChanged(activity.seekBar, 5000, true);
        assertEquals(5000, activity.videoView.getCurrentPosition());
        assertEquals("00:05", activity.currentTimeView.getText().toString());

        // Each tap flips between play and pause. The third tap leaves the video playing before
        // completion is fired.
        activity.playButton.performClick();
        assertTrue(activity.videoView.isPlaying());
        activity.playButton.performClick();
        assertFalse(activity.videoView.isPlaying());
        activity.playButton.performClick();

        // Completion must reset the playing flag, the bar and the time label to the start.
        video.getOnCompletionListener().onCompletion(null);
        assertFalse(activity.playing);
        assertEquals(0, activity.seekBar.getProgress());
        assertEquals("00:00", activity.currentTimeView.getText().toString());
    }

    @Test
    public void shareSendsTheFile() {
        activity.shareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        MusicPlayerActivityTest.assertShared(file, send);
    }

    @Test
    public void backClosesTheScreen() {
        // Back must stop playback and finish the screen.
        activity.backButton.performClick();
        assertFalse(activity.videoView.isPlaying());
        assertTrue(activity.isFinishing());
    }
}
