/*
 * Click handler that hides the landscape button, shows the portrait button and asks the video
 * screen for orientation 0.
 */
package app.listener;

import android.annotation.SuppressLint;
import android.view.View;

import videoplayer.matchchatdating.videodownloader.loan.ui.VideoViewActivity;

public class FullscreenExitListener implements View.OnClickListener {
    public final VideoViewActivity activity;

    public FullscreenExitListener(VideoViewActivity init) {
        activity = init;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        activity.landscapeButton.setVisibility(View.GONE);
        activity.portraitButton.setVisibility(View.VISIBLE);
        // The bare 0 is Android's ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE; passing an int
        // literal is what the WrongConstant suppression covers.
        activity.setRequestedOrientation(0);
    }
}
