/*
 * Seeks the music player to the seek bar position only when the user drags the bar, so progress
 * set from code never causes a seek; the progress value goes to seekTo as milliseconds.
 */
package app.listener;

import android.widget.SeekBar;

import videoplayer.matchchatdating.videodownloader.loan.ui.MusicPlayerActivity;

public class MusicSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MusicPlayerActivity activity;

    public MusicSeekListener(MusicPlayerActivity init) {
        activity = init;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            activity.mediaPlayer.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
