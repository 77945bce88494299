/*
 * Click handler that does nothing; the video activity passed in is neither stored nor used.
 */
package app.listener;

import android.view.View;

import videoplayer.matchchatdating.videodownloader.loan.ui.VideoViewActivity;

public class NoOpClickListener implements View.OnClickListener {

    public NoOpClickListener(VideoViewActivity init) {
    }

    @Override
    public void onClick(View v) {
    }
}
