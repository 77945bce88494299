/*
 * Toggles the music player between paused and playing and keeps the button icon in step with the
 * player state.
 */
package app.listener;

import android.view.View;
import android.widget.ImageView;

import videoplayer.matchchatdating.videodownloader.loan.R;
import videoplayer.matchchatdating.videodownloader.loan.ui.MusicPlayerActivity;

public class MusicPlayPauseListener implements View.OnClickListener {
    public final MusicPlayerActivity activity;

    public MusicPlayPauseListener(MusicPlayerActivity init) {
        activity = init;
    }

    @Override
    public void onClick(View v) {

        if (activity.mediaPlayer.isPlaying()) {
            activity.mediaPlayer.pause();
            activity.playPauseButton. setImageResource(R.drawable.ic_play_new);
        } else {
            // Passing null removes every pending callback and message on this handler, not just
            // one runnable, before progress updating is restarted and playback resumes.
            activity.handler.removeCallbacksAndMessages(null);
            activity.updateProgress();
            activity.mediaPlayer.start();
            activity.playPauseButton.setImageResource(R.drawable.ic_pause_new);
        }

    }
}
