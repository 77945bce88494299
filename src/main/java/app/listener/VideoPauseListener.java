/*
 * Pauses the video and keeps the controls on screen: removing the pending hide runnable stops the
 * overlay from vanishing while paused, and the play button replaces the pause button.
 */
package app.listener;

import android.view.View;

import videoplayer.matchchatdating.videodownloader.loan.ui.VideoViewActivity;

public class VideoPauseListener implements View.OnClickListener {
    public final VideoViewActivity activity;

    public VideoPauseListener(VideoViewActivity init) {
        activity = init;
    }

    @Override
    public void onClick(View v) {
        activity.controlsLayout.setVisibility(View.VISIBLE);
        activity.playButton.setVisibility(View.VISIBLE);
        activity.pauseButton.setVisibility(View.GONE);

        activity.controlsHandler.removeCallbacks(activity.hideControlsRunnable);
        activity.videoView.pause();
    }
}
