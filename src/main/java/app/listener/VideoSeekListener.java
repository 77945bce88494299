/*
 * Seeks the video to the seek bar position only on user drags and remembers the last user-chosen
 * value in progress; changes made from code are ignored.
 */
package app.listener;

import android.widget.SeekBar;
import android.widget.VideoView;

import videoplayer.matchchatdating.videodownloader.loan.ui.VideoViewActivity;

public class VideoSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoViewActivity activity;

    public VideoSeekListener(VideoViewActivity init) {
        activity = init;
        progress = 0;
    }
    public int progress;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
        VideoView videoView = activity.videoView;
        // The null check skips seeking while the activity has no video view, so early progress
        // events are dropped instead of throwing.
        if (videoView != null && fromUser) {
            progress = progresValue;
            videoView.seekTo(progresValue);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
