/*
 * Resumes the video, shows the pause button in place of play and replay, and schedules the control
 * overlay to hide one second later, sooner than the three seconds used after next or previous.
 */
package app.listener;

import android.view.View;

import videoplayer.matchchatdating.videodownloader.loan.ui.VideoViewActivity;

public class VideoPlayListener implements View.OnClickListener {
    public final VideoViewActivity activity;

    public VideoPlayListener(VideoViewActivity init) {
        activity = init;
    }

    @Override
    public void onClick(View v) {
        activity.pauseButton.setVisibility(View.VISIBLE);
        activity.playButton.setVisibility(View.INVISIBLE);
        activity.replayButton.setVisibility(View.GONE);

        activity.controlsHandler.postDelayed(activity.hideControlsRunnable, 1000);
        activity.videoView.start();
    }
}
