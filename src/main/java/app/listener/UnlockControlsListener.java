/*
 * Unlocks the player's controls, reversing LockControlsListener. It clears the lock flags,
 * re-enables the controls, restores the visible bars and buttons, and shows play or pause to match
 * the current playback state.
 */
package app.listener;

import android.view.View;

import videoplayer.matchchatdating.videodownloader.loan.ui.VideoViewActivity;

public class UnlockControlsListener implements View.OnClickListener {
    private final VideoViewActivity activity;

    public UnlockControlsListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.controlsUnlocked = true;
        activity.backButton.setEnabled(true);
        activity.cropControls.setEnabled(true);
        activity.fitButton.setEnabled(true);
        activity.unlockButton.setVisibility(View.GONE);
        activity.rewindButton.setEnabled(true);
        activity.forwardButton.setEnabled(true);
        activity.rotateButton.setEnabled(true);
        activity.shareButton.setEnabled(true);
        activity.lockButton.setEnabled(true);
        activity.seekBar.setEnabled(true);
        activity.captionButton.setEnabled(true);
        activity.playButton.setEnabled(true);
        activity.trackButton.setEnabled(true);
        activity.controlsLocked = false;
        // The tag goes on the unlock button, while locking tags a different view.
        activity.unlockButton.setTag("b");
        activity.seekBar.setVisibility(View.VISIBLE);
        activity.captionButton.setVisibility(View.VISIBLE);
        activity.trackButton.setVisibility(View.VISIBLE);
        activity.lockButton.setVisibility(View.VISIBLE);
        activity.bottomControls.setVisibility(View.VISIBLE);
        // Only one of pause and play is shown. While the video plays, pause is visible and play is
        // INVISIBLE, keeping its layout space. Otherwise pause is GONE and play is visible.
        if (activity.videoView.isPlaying()) {
            activity.pauseButton.setVisibility(View.VISIBLE);
            activity.playButton.setVisibility(View.INVISIBLE);
            return;
        }
        activity.pauseButton.setVisibility(View.GONE);
        activity.playButton.setVisibility(View.VISIBLE);
    }
}
