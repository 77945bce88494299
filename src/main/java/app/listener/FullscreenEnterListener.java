/*
 * Click handler that shows the landscape button, hides the portrait button and asks the video
 * screen for orientation 1.
 */
package app.listener;

import android.annotation.SuppressLint;
import android.view.View;

import videoplayer.matchchatdating.videodownloader.loan.ui.VideoViewActivity;

public class FullscreenEnterListener implements View.OnClickListener {
    public final VideoViewActivity activity;

    public FullscreenEnterListener(VideoViewActivity init) {
        activity = init;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        activity.landscapeButton.setVisibility(View.VISIBLE);
        activity.portraitButton.setVisibility(View.GONE);
        // The bare 1 is Android's ActivityInfo.SCREEN_ORIENTATION_PORTRAIT; passing an int literal
        // is what the WrongConstant suppression covers.
        activity.setRequestedOrientation(1);
    }
}
