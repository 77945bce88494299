/*
 * Tests VideoViewActivity, which opens on one file and builds a playlist from the registered
 * videos in that file's folder. It starts at the "START_FROM" offset, moves between entries with
 * next, previous and completion, and handles control visibility, lock, zoom, orientation and
 * volume. setUp registers three Trip videos out of name order plus one elsewhere, and open()
 * launches on a Trip file with a 4000 ms start. Playback runs on Robolectric's ShadowVideoView, so
 * tests set durations and fire its listeners by hand.
 */
package videoplayer.matchchatdating.videodownloader.loan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;

import host.MediaHost;

@RunWith(RobolectricTestRunner.class)
public class VideoViewActivityTest {
    private static final String TRIP = "/storage/emulated/0/Movies/Trip/";

    @Before
    public void setUp() {
        MediaHost.install();
        // The videos are added as b, a, c, yet the indices follow name order: a=0, b=1, c=2. d.mp4
        // in Camera is left out, which gives a count of 3.
        MediaHost.addVideo(TRIP + "b.mp4", 90000, 10);
        MediaHost.addVideo(TRIP + "a.mp4", 60000, 10);
        MediaHost.addVideo(TRIP + "c.mp4", 30000, 10);
        MediaHost.addVideo("/storage/emulated/0/DCIM/Camera/d.mp4", 1000, 10);
    }

    private static VideoViewActivity open(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoViewActivity.class)
                .putExtra("videofilename", TRIP + name).putExtra("START_FROM", 4000);
        return Robolectric.buildActivity(VideoViewActivity.class, intent).setup().get();
    }

    private static ShadowVideoView video(VideoViewActivity activity) {
        return shadowOf(activity.videoView);
    }

    @Test
    public void playsTheOpenedVideoFromStartFromAndTracksItsPosition() {
        VideoViewActivity activity = open("b.mp4");
        assertEquals(3, activity.videoCount);
        assertEquals(1, activity.currentIndex);
        assertEquals(TRIP + "b.mp4", video(activity).getVideoPath());
        // The bar's max already matches the 90000 ms registered for b.mp4, before the shadow
        // view's duration is set below.
        assertEquals(90000, activity.seekBar.getMax());

        video(activity).setDuration(90000);
        activity.playOverlay.performClick();
        assertTrue(activity.videoView.isPlaying());
        assertEquals(View.GONE, activity.playOverlay.getVisibility());
        // The first play begins at the 4000 ms START_FROM offset.
        assertEquals(4000, activity.videoView.getCurrentPosition());

        activity.videoView.seekTo(65000);
        // Advancing the clock 300 ms lets the periodic update copy the position into the bar and
        // the text. 65 s and 90 s print as "01:05 / 01:30".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(65000, activity.seekBar.getProgress());
        assertEquals("01:05 / 01:30", activity.timeText.getText().toString());

        // A second tap pauses, keeping the player for the next start.
        activity.playOverlay.performClick();
        assertEquals(ShadowVideoView.PAUSE, video(activity).getCurrentVideoState());
    }

    @Test
    public void nextAndPreviousWrapAroundTheFolder() {
        VideoViewActivity activity = open("c.mp4");
        // From c, the last entry at index 2, next wraps to a at index 0 and starts playing.
        activity.nextButton.performClick();
        assertEquals(0, activity.currentIndex);
        assertEquals(TRIP + "a.mp4", video(activity).getVideoPath());
        assertTrue(activity.videoView.isPlaying());

        // From a, previous wraps back to c, and c's 30000 ms becomes the bar's max.
        activity.prevButton.performClick();
        assertEquals(2, activity.currentIndex);
        assertEquals(TRIP + "c.mp4", video(activity).getVideoPath());
        assertEquals(30000, activity.seekBar.getMax());

        activity.prevButton.performClick();
        assertEquals(1, activity.currentIndex);
        assertEquals(TRIP + "b.mp4", video(activity).getVideoPath());
    }

    @Test
    public void completionAdvancesUntilTheLastVideoThenOffersReplay() {
        VideoViewActivity activity = open("b.mp4");
        // Completion on b advances to c.
        video(activity).getOnCompletionListener().onCompletion(null);
        assertEquals(2, activity.currentIndex);
        assertEquals(TRIP + "c.mp4", video(activity).getVideoPath());

        // On the last entry, completion stays at index 2 and shows the replay and play buttons
        // instead. The controls layout hides only once queued main-looper work runs.
        video(activity).getOnCompletionListener().onCompletion(null);
        assertEquals(2, activity.currentIndex);
        assertEquals(View.VISIBLE, activity.replayButton.getVisibility());
        assertEquals(View.VISIBLE, activity.playButton.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.controlsLayout.getVisibility());
    }

    @Test
    public void lockDisablesTheControlsAndUnlockRestoresThem() {
        VideoViewActivity activity = open("a.mp4");
        // Locking must set controlsLocked and hide the bottom bar. It must also show only the
        // unlock button and disable the seek bar, play, fit and share controls.
        activity.lockButton.performClick();
        assertTrue(activity.controlsLocked);
        assertEquals(View.GONE, activity.bottomControls.getVisibility());
        assertEquals(View.VISIBLE, activity.unlockButton.getVisibility());
        assertFalse(activity.seekBar.isEnabled());
        assertFalse(activity.playButton.isEnabled());
        assertFalse(activity.fitButton.isEnabled());
        assertFalse(activity.shareButton.isEnabled());

        // Unlocking brings back the bottom bar and re-enables the seek bar, play and fit controls.
        activity.unlockButton.performClick();
        assertFalse(activity.controlsLocked);
        assertEquals(View.VISIBLE, activity.bottomControls.getVisibility());
        assertEquals(View.GONE, activity.unlockButton.getVisibility());
        assertTrue(activity.seekBar.isEnabled());
        assertTrue(activity.playButton.isEnabled());
        assertTrue(activity.fitButton.isEnabled());
    }

    @Test
    public void controlsHideAfterTheirDelayAndATapShowsThem() {
        VideoViewActivity activity = open("a.mp4");
        activity.playButton.performClick();
        assertEquals(View.VISIBLE, activity.pauseButton.getVisibility());
        // While the video is playing, the controls must hide within 1100 ms of clock time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(View.GONE, activity.controlsLayout.getVisibility());

        // A tap on the video shows the controls again. After pausing, 5 s of clock time must still
        // leave them visible, so auto-hide does not apply while paused.
        activity.videoView.performClick();
        assertEquals(View.VISIBLE, activity.controlsLayout.getVisibility());
        activity.pauseButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(activity.videoView.isPlaying());
        assertEquals(View.VISIBLE, activity.controlsLayout.getVisibility());
    }

    @Test
    public void sizeOrientationAndVolumeControls() {
        VideoViewActivity activity = open("a.mp4");
        // The zoom label cycles through three modes. Fit shows "CROP", crop shows "100%", and
        // actual size shows "FIT TO SCREEN" and puts the fit button back in place of the crop
        // controls.
        activity.fitButton.performClick();
        assertEquals("CROP", activity.zoomLabel.getText().toString());
        activity.cropControls.performClick();
        assertEquals("100%", activity.zoomLabel.getText().toString());
        activity.actualSizeButton.performClick();
        assertEquals("FIT TO SCREEN", activity.zoomLabel.getText().toString());
        assertEquals(View.VISIBLE, activity.fitButton.getVisibility());
        assertEquals(View.GONE, activity.cropControls.getVisibility());

        // The orientation buttons set the requested orientation directly.
        activity.landscapeButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        activity.portraitButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        // Setting the volume bar writes the same value to STREAM_MUSIC. The label is that value's
        // share of maxVolume in integer math: with maxVolume 15, half is 7 and 7 * 100 / 15 = 46,
        // shown as "46".
        activity.volumeSeekBar.setProgress(activity.maxVolume / 2);
        AudioManager audio = (AudioManager) activity.getSystemService(AudioManager.class);
        assertEquals(activity.maxVolume / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("" + (activity.maxVolume / 2 * 100 / activity.maxVolume), activity.volumeText.getText().toString());
    }
}
