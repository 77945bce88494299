/*
 * Toggles video playback on click. Pausing only pauses and raises the surface's z-order. Starting
 * sizes the seek bar to the video length, switches the window to fullscreen, swaps the play and
 * pause buttons, starts the video, and seeks once to an optional START_FROM position. It then
 * schedules the activity's progressUpdater on its handler and shows both control bars.
 */
package app.listener;

import android.view.View;
import android.view.WindowManager;

import videoplayer.matchchatdating.videodownloader.loan.ui.VideoViewActivity;

public class VideoPlayToggleListener implements View.OnClickListener {
    private final VideoViewActivity activity;

    public VideoPlayToggleListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.videoView.isPlaying()) {
            activity.videoView.pause();
            // Puts the video surface above the window while paused; this is set back to false
            // before the next start.
            activity.videoView.setZOrderOnTop(true);

        } else {
            // start playback
            activity.duration = activity.videoView.getDuration();
            // Duration is a long truncated to int for the seek bar's maximum.
            activity.seekBar.setMax((int) activity.duration);

            activity.playOverlay.setVisibility(View.GONE);
            // The force-not-fullscreen flag is cleared before fullscreen is added, so the two
            // flags never remain set together.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            int resume = VideoViewActivity.seekMaxInitialized;
            activity.playButton.setVisibility(View.INVISIBLE);
            activity.pauseButton.setVisibility(View.VISIBLE);
            activity.seekBar.setVisibility(View.VISIBLE);
            activity.videoView.setZOrderOnTop(false);
            activity.videoView.start();
            // The extra is removed after the first seek, so later pause and resume cycles continue
            // from the current position instead of jumping back.
            if (activity.getIntent().hasExtra("START_FROM")) {
                // The seek position is read from the activity's extras bundle, while presence is
                // checked and cleared on the intent.
                activity.videoView.seekTo(activity.extras.getInt("START_FROM"));
                activity.getIntent().removeExtra("START_FROM");
            }
            activity.currentPosition = activity.videoView.getCurrentPosition();
            activity.seekBar.setProgress((int) activity.currentPosition);
            // The first progress update runs 10 ms after start.
            activity.handler.postDelayed(activity.progressUpdater, 10);
            activity.topControls.setVisibility(View.VISIBLE);
            activity.bottomControls.setVisibility(View.VISIBLE);

            // seekMaxInitialized is static, so this block runs once per process, not once per
            // activity instance.
            if (VideoViewActivity.seekMaxInitialized == 0) {
                activity.seekBar.setMax((int) activity.duration);
                VideoViewActivity.seekMaxInitialized = 1;
            }
        }
    }
}
