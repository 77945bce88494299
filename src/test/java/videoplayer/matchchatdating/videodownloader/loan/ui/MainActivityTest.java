/*
 * Drives MainActivity under Robolectric after installing MediaHost and registering one song and
 * one video, then checks two behaviours. The first is that each bottom-navigation item places its
 * own fragment in the frame container. The second is that pressing back opens an exit dialog whose
 * three buttons either dismiss it, open a store rating page, or show a thank dialog that starts
 * GameActivity and finishes the screen. setUp builds a fresh activity for each test.
 */
package videoplayer.matchchatdating.videodownloader.loan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.mainui.MainFragment;
import app.ui.GalleryPhotosFragment;
import app.ui.GreedyGamesFragment;
import app.ui.MediaListFragment;
import app.ui.SaverFragment;
import host.MediaHost;
import videoplayer.matchchatdating.videodownloader.loan.GameActivity;
import videoplayer.matchchatdating.videodownloader.loan.R;

/** The main screen's tabs and its exit/thank dialogs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void setUp() {
        MediaHost.install();
        // A song, so the music tab has one loaded in its player as on a device with music.
        MediaHost.addAudio("/sdcard/Music/Band/Album/Song.mp3", "Song", "Band", "Album", 180000, 1000);
        MediaHost.addVideo("/sdcard/Movies/clip.mp4", 60000, 1024);
        // setup() runs create, start and resume. The idle that follows runs anything those steps
        // posted to the main looper, so the first fragment is in place before a test reads it.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns whatever fragment occupies R.id.frame_container, or null if none has been added.
     */
    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    private void select(int itemId) {
        main.bottomNavigation.setSelectedItemId(itemId);
        // A selection may post its fragment swap to the main looper, and idling runs it so shown()
        // sees the new fragment.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void videoListFirstAndEachBottomItemSwapsItsFragmentIn() {
        // The test has selected nothing yet, so this checks the tab the screen opens on.
        assertTrue(shown() instanceof MediaListFragment);
        select(R.id.ic_image);
        assertTrue(shown() instanceof GalleryPhotosFragment);
        select(R.id.ic_music);
        assertTrue(shown() instanceof MainFragment);
        select(R.id.ic_saver);
        assertTrue(shown() instanceof SaverFragment);
        select(R.id.ic_games);
        assertTrue(shown() instanceof GreedyGamesFragment);
        // Coming back to the video item must swap the list in again and leave the navigation's
        // selection on ic_video, which closes the round trip through all five items.
        select(R.id.ic_video);
        assertTrue(shown() instanceof MediaListFragment);
        assertEquals(R.id.ic_video, main.bottomNavigation.getSelectedItemId());
    }

    @Test
    public void backShowsExitDialogWhoseButtonsDismissRateOrThankIntoTheGame() {
        main.onBackPressed();
        assertTrue(main.exitDialog.isShowing());
        main.exitDialog.findViewById(R.id.tv_no).performClick();
        assertFalse(main.exitDialog.isShowing());
        // tv_no only closes the dialog and must not finish the screen.
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // The rate button must close the dialog and start a view of the store page keyed by this
        // app's package name. getNextStartedActivity pops that intent.
        main.exitDialog.findViewById(R.id.tv_rate).performClick();
        assertFalse(main.exitDialog.isShowing());
        assertEquals("market://details?id=" + main.getPackageName(),
                shadowOf(main).getNextStartedActivity().getDataString());

        main.onBackPressed();
        // tv_yesh on the exit dialog does not finish directly. It swaps in the thank dialog, and
        // only that dialog's own tv_yesh starts GameActivity and finishes the main screen.
        main.exitDialog.findViewById(R.id.tv_yesh).performClick();
        assertFalse(main.exitDialog.isShowing());
        assertTrue(main.thankDialog.isShowing());
        main.thankDialog.findViewById(R.id.tv_yesh).performClick();
        assertFalse(main.thankDialog.isShowing());
        Intent game = shadowOf(main).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
