/*
 * Steps the video screen back one video, wrapping from the first to the last, then resets the
 * controls to the playing state and restarts playback, progress updates and the auto-hide timer in
 * the same order as VideoNextListener.
 */
package app.listener;

import android.view.View;

import videoplayer.matchchatdating.videodownloader.loan.ui.VideoViewActivity;

public class VideoPrevListener implements View.OnClickListener {
    public final VideoViewActivity activity;

    public VideoPrevListener(VideoViewActivity init) {
        activity = init;
    }

    @Override
    public void onClick(View v) {

        // Cleared before switching so that any code checking isPrepared treats the new video as
        // not yet ready.
        activity.isPrepared = false;

        // With 5 videos, from index 0 the index jumps to 5, so video 4, the last, plays and the
        // index becomes 4. From index 3, video 2 plays.
        if (activity.currentIndex == 0) {
            activity.currentIndex = activity.videoCount;
        }

        // After the wrap, an index in 0 to videoCount - 1 always passes both checks; with zero
        // videos the index stays 0, -1 fails the second check and nothing is played.
        if (activity.currentIndex - 1 < activity.videoCount) {

            if (activity.currentIndex - 1 >= 0) {
                activity.videoView.stopPlayback();
                activity.playVideo(activity.currentIndex - 1);
                // Decremented only after playVideo, so playVideo receives the target index while
                // currentIndex still holds the old one.
                activity.currentIndex--;
            }

        }

        // playStarted is static and shared by every VideoViewActivity instance, so this branch
        // runs at most once.
        if (VideoViewActivity.playStarted == 0) {
           activity.seekBar.setMax((int) activity.duration);
            VideoViewActivity.playStarted = 1;
        }

       activity.seekBar.setMax((int) activity.duration);

        activity.replayButton.setVisibility(View.GONE);
        activity.playButton.setVisibility(View.INVISIBLE);
        activity.pauseButton.setVisibility(View.VISIBLE);
        activity.seekBar.setVisibility(View.VISIBLE);

        activity.videoView.setZOrderOnTop(false);
        // start runs even when the switch was skipped, resuming whatever the view already holds.
        activity.videoView.start();
        activity.currentPosition = activity.videoView.getCurrentPosition();
        activity.seekBar.setProgress((int)activity.currentPosition);
        activity.progressHandler.postDelayed(activity.progressRunnable, 100);

        activity.controlsLayout.setVisibility(View.VISIBLE);

        activity.controlsHandler.postDelayed(activity.hideControlsRunnable, 3000);
    }
}
