/*
 * Closes the exit dialog and opens the app's own store page, first through the market: scheme and,
 * if nothing handles that, through the web store address.
 */
package app.listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import videoplayer.matchchatdating.videodownloader.loan.ui.MainActivity;

public class RateAppListener implements View.OnClickListener {
    public RateAppListener(MainActivity init) {
        activity = init;
    }

    public final MainActivity activity;

    @Override
    public void onClick(View v) {
        activity.exitDialog.dismiss();
        try {
            String appPackageName = activity.getPackageName();
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            // startActivity throws ActivityNotFoundException when no installed app resolves the
            // market: URI, for example on a device without the store app, so the web address is
            // tried instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("http://play.google.com/store/apps/details?id="
                            + activity.getPackageName())));
        }
    }
}
