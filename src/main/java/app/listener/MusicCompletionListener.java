/*
 * When the music player reaches the end of the track, this resets the play/pause button to the
 * play icon, so the next tap takes the start branch of MusicPlayPauseListener.
 */
package app.listener;

import android.media.MediaPlayer;

import videoplayer.matchchatdating.videodownloader.loan.R;
import videoplayer.matchchatdating.videodownloader.loan.ui.MusicPlayerActivity;

public class MusicCompletionListener implements
        MediaPlayer.OnCompletionListener{
    public final MusicPlayerActivity activity;

    public MusicCompletionListener(MusicPlayerActivity init) {
        activity = init;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.playPauseButton.setImageResource(R.drawable.ic_play_new);
    }
}
