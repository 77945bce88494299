/*
 * Closes the trend screen's exit dialog on click.
 */
package app.listener;

import android.view.View;

import videoplayer.matchchatdating.videodownloader.loan.ui.Trend_App_Activity;

public class TrendDismissListener implements View.OnClickListener {
    private final Trend_App_Activity activity;

    public TrendDismissListener(Trend_App_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exitDialog.dismiss();
    }
}
