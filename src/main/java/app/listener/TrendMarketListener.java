/*
 * Closes the trend exit dialog and opens this app's store page. It tries the market scheme first
 * and falls back to the web store URL.
 */
package app.listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import videoplayer.matchchatdating.videodownloader.loan.ui.Trend_App_Activity;

public class TrendMarketListener implements View.OnClickListener {
    private final Trend_App_Activity activity;

    public TrendMarketListener(Trend_App_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exitDialog.dismiss();
        try {
            final String appPackageName = activity.getPackageName();
            // If no app handles market URIs, ActivityNotFoundException is caught and the web store
            // page is opened instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
