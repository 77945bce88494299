/*
 * Switches the video view to actual-size mode on click. It flashes a 100% label for two seconds
 * and leaves only the actual-size button visible among the three mode controls. It then widens the
 * video view to a density-scaled width with horizontal margins only.
 */
package app.listener;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import videoplayer.matchchatdating.videodownloader.loan.ui.VideoViewActivity;

public class ZoomActualSizeListener implements View.OnClickListener {
    private final VideoViewActivity activity;

    public ZoomActualSizeListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.zoomLabel.setVisibility(View.VISIBLE);
        activity.zoomLabel.setText("100%");
        activity.zoomLabel.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.zoomLabel.setVisibility(View.GONE);
            }
        }, 2000L);
        activity.cropControls.setVisibility(View.GONE);
        activity.fitButton.setVisibility(View.GONE);
        activity.actualSizeButton.setVisibility(View.VISIBLE);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        RelativeLayout.LayoutParams videoViewParams =
                (RelativeLayout.LayoutParams) activity.videoView.getLayoutParams();
        // Only the width changes: at density 3.0 it becomes 3000 pixels, and the height keeps
        // whatever the previous mode set.
        videoViewParams.width = (int) (1000.0f * metrics.density);
        // Side margins are 150 raw pixels, and top and bottom margins are cleared to 0.
        videoViewParams.leftMargin = 150;
        videoViewParams.rightMargin = 150;
        videoViewParams.topMargin = 0;
        videoViewParams.bottomMargin = 0;
        activity.videoView.setLayoutParams(videoViewParams);
    }
}
