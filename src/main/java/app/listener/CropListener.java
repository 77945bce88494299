/*
 * Puts the video view into crop mode on click. It flashes a CROP label, shows the crop controls,
 * hides the fit and actual-size buttons, and resizes the video view to a fixed density-scaled box.
 * FitToScreenListener and ZoomActualSizeListener set the same three views, so after any of them
 * only the chosen mode's control is visible.
 */
package app.listener;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import videoplayer.matchchatdating.videodownloader.loan.ui.VideoViewActivity;

public class CropListener implements View.OnClickListener {
    private final VideoViewActivity activity;

    public CropListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.zoomLabel.setVisibility(View.VISIBLE);
        activity.zoomLabel.setText("CROP");
        // The runnable is posted on the label itself and hides it again 2000 ms after each click.
        activity.zoomLabel.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.zoomLabel.setVisibility(View.GONE);
            }
        }, 2000L);
        activity.cropControls.setVisibility(View.VISIBLE);
        activity.actualSizeButton.setVisibility(View.GONE);
        activity.fitButton.setVisibility(View.GONE);
        DisplayMetrics metrics1 = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics1);
        RelativeLayout.LayoutParams videoViewParams1 =
                (RelativeLayout.LayoutParams) activity.videoView.getLayoutParams();
        // Width and height scale with screen density: at density 2.0 the box is 800 by 600 pixels.
        // The 150 margins set below are raw pixels and do not scale.
        videoViewParams1.width = (int) (400.0f * metrics1.density);
        videoViewParams1.height = (int) (metrics1.density * 300.0);
        videoViewParams1.leftMargin = 150;
        videoViewParams1.rightMargin = 150;
        videoViewParams1.topMargin = 150;
        videoViewParams1.bottomMargin = 150;
        activity.videoView.setLayoutParams(videoViewParams1);
    }
}
