/*
 * Closes the splash screen's exit dialog and then opens its thank-you dialog in its place.
 */
package app.listener;

import android.view.View;

import videoplayer.matchchatdating.videodownloader.loan.ui.Splash_2;

public class SplashDismissShowListener implements View.OnClickListener {
    private final Splash_2 activity;

    public SplashDismissShowListener(Splash_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exitDialog.dismiss();
        activity.thankDialog.show();
    }
}
