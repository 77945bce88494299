/*
 * When a video ends, this advances to the next one by clicking the next button, or, on the last
 * video, shows play and replay and posts the hide-controls runnable.
 */
package app.listener;

import android.media.MediaPlayer;
import android.view.View;

import videoplayer.matchchatdating.videodownloader.loan.ui.VideoViewActivity;

public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoViewActivity activity;

    public VideoCompletionListener(VideoViewActivity init) {
        activity = init;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // currentIndex is zero-based: with 3 videos, finishing index 2 gives 2 + 1 == 3, so
        // playback stops here instead of wrapping.
        if (activity.currentIndex + 1 == activity.videoCount) {

            activity.playButton.setVisibility(View.VISIBLE);
            activity.pauseButton.setVisibility(View.GONE);
            activity.replayButton.setVisibility(View.VISIBLE);
            activity.controlsHandler.post(activity.hideControlsRunnable);

        } else {
            activity.nextButton.performClick();
        }
    }
}
