/*
 * Sets the music stream volume straight from the seek bar value and shows it as a percentage of
 * the activity's maxVolume.
 */
package app.listener;

import android.media.AudioManager;
import android.widget.SeekBar;

import videoplayer.matchchatdating.videodownloader.loan.ui.VideoViewActivity;

public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoViewActivity activity;

    public VolumeSeekListener(VideoViewActivity init) {
        activity = init;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for code and user changes alike; flag 0 sets the volume without showing the system
        // volume UI.
        activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);

        if (progress > 0) {
            // Integer math: with maxVolume 15 and progress 7, 700 / 15 shows 46; a progress of 0
            // skips the division and shows 0.
            progress = progress * 100 / activity.maxVolume;

        }
        activity.volumeText.setText("" + progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
