/*
 * Robolectric test of the music screen's options menu: with one song in the fake media store that
 * MediaHost sets up, the Play item starts MainFragment's shared player, and the Equalizer item
 * shows a toast when no app can take its intent.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.mainui.MainFragment;
import app.playlist.MusicScreens;

import host.MediaHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import videoplayer.matchchatdating.videodownloader.loan.R;
import videoplayer.matchchatdating.videodownloader.loan.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void optionsMenuPlayResumesAndEqualizerWithoutAPanelSaysSo() {
        MediaHost.install();
        MediaHost.addAudio("/music/a.mp3", "Alpha", "Ann", "One", 60000, 1);
        MainActivity activity = MusicScreens.openMusic();
        // The player is not playing right after the screen opens.
        assertFalse(MainFragment.mediaPlayer.isPlaying());

        shadowOf(activity).clickMenuItem(R.id.play);
        assertTrue(MainFragment.mediaPlayer.isPlaying());

        // With checkActivities(true), Robolectric makes startActivity fail for an intent that no
        // activity resolves, which is the case that leads to the 'Equalizer Not Found' toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.equalizer);
        assertEquals("Equalizer Not Found", ShadowToast.getTextOfLatestToast());
    }
}
