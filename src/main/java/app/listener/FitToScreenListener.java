/*
 * Switches the video view to fill-screen mode on click. It flashes a FIT TO SCREEN label for two
 * seconds, leaves only the fit button visible among the three mode controls, and stretches the
 * video view to the full display size with no margins.
 */
package app.listener;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import videoplayer.matchchatdating.videodownloader.loan.ui.VideoViewActivity;

public class FitToScreenListener implements View.OnClickListener {
    private final VideoViewActivity activity;

    public FitToScreenListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.zoomLabel.setVisibility(View.VISIBLE);
        activity.zoomLabel.setText("FIT TO SCREEN");
        activity.zoomLabel.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.zoomLabel.setVisibility(View.GONE);
            }
        }, 2000L);
        activity.cropControls.setVisibility(View.GONE);
        activity.actualSizeButton.setVisibility(View.GONE);
        activity.fitButton.setVisibility(View.VISIBLE);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        RelativeLayout.LayoutParams videoViewParams2 =
                (RelativeLayout.LayoutParams) activity.videoView.getLayoutParams();
        // Uses raw display pixels rather than density units, so on a 1080 by 1920 display the view
        // becomes exactly 1080 by 1920.
        videoViewParams2.width = metrics.widthPixels;
        videoViewParams2.height = metrics.heightPixels;
        videoViewParams2.leftMargin = 0;
        videoViewParams2.rightMargin = 0;
        videoViewParams2.topMargin = 0;
        videoViewParams2.bottomMargin = 0;
        activity.videoView.setLayoutParams(videoViewParams2);
    }
}
