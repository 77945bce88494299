/*
 * Plays a file through MusicPlayerActivity on Robolectric's shadow MediaPlayer and checks its
 * controls. These cover play/pause with a matching icon, seeking only on user drags, sharing
 * through a FileProvider content URI, teardown of the progress loop and player, and a confirmed
 * delete. Each test calls start(), which creates a temp file, registers media info for it and
 * launches the activity with the file's path in the "AudioPath" extra. assertShared is
 * package-visible so VideoPlayerActivityTest can reuse the same share check.
 */
package videoplayer.matchchatdating.videodownloader.loan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import videoplayer.matchchatdating.videodownloader.loan.R;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerActivityTest {

    /**
     * Gives each test a fresh directory that is removed afterwards, so the song file never
     * outlives its test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File audio;
    private ActivityController<MusicPlayerActivity> controller;

    private MusicPlayerActivity start() throws IOException {
        audio = folder.newFile("song.mp3");
        // Registers a 125000 ms duration with zero preparation delay for this exact path. The
        // end-time label is expected to show 125 s, that is 2 min 5 s, as "02:05".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(125000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicPlayerActivity.class)
                .putExtra("AudioPath", audio.getAbsolutePath());
        // The controller is kept so a test can drive the later lifecycle steps itself, as the back
        // test does.
        controller = Robolectric.buildActivity(MusicPlayerActivity.class, intent).setup();
        return controller.get();
    }

    private static int icon(ImageView view) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so a test can
        // tell which icon is shown by comparing ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playsTheGivenFileAndTogglesPlayPauseWithTheIcon() throws IOException {
        MusicPlayerActivity activity = start();
        // Playback is expected to have begun right after setup, with no tap.
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals("song.mp3", ((TextView) activity.findViewById(R.id.filename)).getText().toString());
        assertEquals("02:05", ((TextView) activity.findViewById(R.id.end_time)).getText().toString());
        assertEquals("00:00", ((TextView) activity.findViewById(R.id.start_time)).getText().toString());

        ImageView playPause = activity.findViewById(R.id.play_pause);
        playPause.performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play_new, icon(playPause));

        playPause.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_pause_new, icon(playPause));
    }

    @Test
    public void onlyUserDragsOnTheSeekBarSeek() throws IOException {
        MusicPlayerActivity activity = start();
        // Pausing stops the shadow position from moving with clock time, so any change seen next
        // can only come from a seek.
        activity.mediaPlayer.pause();
        int before = activity.mediaPlayer.getCurrentPosition();
        // A programmatic setProgress reaches the listener with fromUser false, and the player
        // position must stay where it was.
        activity.seekBar.setProgress(30000);
        assertEquals(before, activity.mediaPlayer.getCurrentPosition());

        // Calling the listener directly with fromUser true simulates a drag to 60000 ms, which
        // must move the player there.
        shadowOf(activity.seekBar).getOnSeekBarChangeListener().onProgressChanged(activity.seekBar, 60000, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(60000, activity.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void shareSendsTheFile() throws IOException {
        MusicPlayerActivity activity = start();
        // Three bytes give the file a non-zero length, so the SIZE column checked in assertShared
        // reads 3 rather than 0.
        Files.write(audio.toPath(), new byte[]{1, 2, 3});
        activity.findViewById(R.id.share).performClick();

        // The activity wraps its send intent in a chooser, and the inner intent travels in
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("audio/*", send.getType());
        assertShared(audio, send);
    }

    /** The stream is a content URI of the app's FileProvider, which serves the file under it. */
    static void assertShared(File file, Intent send) {
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(ContentResolver.SCHEME_CONTENT, stream.getScheme());
        // FLAG_GRANT_READ_URI_PERMISSION lets whichever app receives the intent read the content
        // URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The FileProvider is built from the provider info registered for the URI's authority.
        // GET_META_DATA is requested because FileProvider reads its path configuration from that
        // meta-data, and the query below depends on it.
        Robolectric.buildContentProvider(FileProvider.class).create(RuntimeEnvironment.getApplication()
                .getPackageManager().resolveContentProvider(stream.getAuthority(), PackageManager.GET_META_DATA));
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(stream, null, null, null, null)) {
            // The query must yield a row whose display name and size match the file, showing that
            // the URI resolves back to that exact file.
            assertTrue(c.moveToFirst());
            assertEquals(file.getName(), c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(file.length(), c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void backClosesThePlayerAndItsLoopEndsWithIt() throws IOException {
        MusicPlayerActivity activity = start();
        // The back button only starts finishing. The rest of the teardown runs when the controller
        // drives pause, stop and destroy.
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());

        controller.pause().stop().destroy();
        // After destroy, no progressUpdater may still be queued on the handler, and the player
        // must be in END, the state it reaches once released.
        assertFalse(activity.handler.hasCallbacks(activity.progressUpdater));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.mediaPlayer).getState());
    }

    @Test
    public void deleteAsksAndOnYesDeletesTheFileAndCloses() throws IOException {
        MusicPlayerActivity activity = start();
        activity.findViewById(R.id.delete).performClick();
        // Opening the delete prompt pauses playback before anything else.
        assertFalse(activity.mediaPlayer.isPlaying());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button must leave the file on disk and the screen open. Idling runs
        // anything the click posted before the checks.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(audio.exists());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(audio.exists());
        assertTrue(activity.isFinishing());
    }
}
