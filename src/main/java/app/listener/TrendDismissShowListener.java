/*
 * Closes the trend screen's exit dialog and then shows its thank-you dialog.
 */
package app.listener;

import android.view.View;

import videoplayer.matchchatdating.videodownloader.loan.ui.Trend_App_Activity;

public class TrendDismissShowListener implements View.OnClickListener {
    private final Trend_App_Activity activity;

    public TrendDismissShowListener(Trend_App_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exitDialog.dismiss();
        activity.thankDialog.show();
    }
}
