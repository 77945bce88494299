/*
 * Advances the video screen to the next video, wrapping from the last to the first, then resets
 * the controls to the playing state, starts playback and schedules progress updates and the
 * auto-hide of the controls.
 */
package app.listener;

import android.view.View;

import videoplayer.matchchatdating.videodownloader.loan.ui.VideoViewActivity;

public class VideoNextListener implements View.OnClickListener {
    public final VideoViewActivity activity;

    public VideoNextListener(VideoViewActivity init) {
        activity = init;
    }

    @Override
    public void onClick(View v) {

        // Cleared before switching so that any code checking isPrepared treats the new video as
        // not yet ready.
        activity.isPrepared = false;

        // With 4 videos, index 3 wraps to 0 and indices 0 to 2 step up by one; an index already
        // past the end is left as it is.
        if (activity.currentIndex + 1 == activity.videoCount) {
            activity.currentIndex = 0;
        } else {
            if (activity.currentIndex + 1 < activity.videoCount) {
                activity.currentIndex++;
            }
        }

        activity.videoView.stopPlayback();
        activity.playVideo(activity.currentIndex);

        // playStarted is static, so it is shared by every VideoViewActivity instance and flips to
        // 1 only once.
        if (VideoViewActivity.playStarted == 0) {
            activity.seekBar.setMax((int) activity.duration);
            VideoViewActivity.playStarted = 1;
        }

        // The max is set again from duration after playVideo regardless of playStarted, so every
        // switch sizes the bar for the current video.
        activity.seekBar.setMax((int) activity.duration);

        activity.replayButton.setVisibility(View.GONE);
        activity.playButton.setVisibility(View.INVISIBLE);
        activity.pauseButton.setVisibility(View.VISIBLE);
        activity.seekBar.setVisibility(View.VISIBLE);

        activity.videoView.setZOrderOnTop(false);
        activity.videoView.start();
        activity.currentPosition = activity.videoView.getCurrentPosition();
        activity.seekBar.setProgress((int) activity.currentPosition);
        // Progress updates begin 100 ms from now, and the controls hide 3000 ms from now.
        activity.progressHandler.postDelayed(activity.progressRunnable, 100);

        activity.controlsLayout.setVisibility(View.VISIBLE);

        activity.controlsHandler.postDelayed(activity.hideControlsRunnable, 3000);
    }
}
