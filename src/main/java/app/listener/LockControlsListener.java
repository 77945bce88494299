/*
 * Locks the player's on-screen controls. It sets the two lock flags, hides the lock button and
 * bottom bar, shows the unlock button, and disables every playback, layout and sharing control.
 * UnlockControlsListener reverses this.
 */
package app.listener;

import android.view.View;

import videoplayer.matchchatdating.videodownloader.loan.ui.VideoViewActivity;

public class LockControlsListener implements View.OnClickListener {
    private final VideoViewActivity activity;

    public LockControlsListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Both flags are written together so code reading either one sees a consistent locked
        // state.
        activity.controlsUnlocked = false;
        activity.controlsLocked = true;
        activity.lockButton.setVisibility(View.GONE);
        activity.bottomControls.setVisibility(View.GONE);
        activity.unlockButton.setVisibility(View.VISIBLE);
        activity.backButton.setEnabled(false);
        activity.cropControls.setEnabled(false);
        activity.fitButton.setEnabled(false);
        activity.zoomLabel.setEnabled(false);
        activity.rewindButton.setEnabled(false);
        activity.forwardButton.setEnabled(false);
        activity.rotateButton.setEnabled(false);
        activity.shareButton.setEnabled(false);
        activity.seekBar.setEnabled(false);
        activity.captionButton.setEnabled(false);
        activity.playButton.setEnabled(false);
        activity.trackButton.setEnabled(false);
        activity.lockIndicator.setTag("a");
        // The lock button is disabled last, after the unlock button has already been made visible.
        activity.lockButton.setEnabled(false);
    }
}
