/*
 * Closes the splash screen's exit dialog on click.
 */
package app.listener;

import android.view.View;

import videoplayer.matchchatdating.videodownloader.loan.ui.Splash_2;

public class SplashDismissListener implements View.OnClickListener {
    private final Splash_2 activity;

    public SplashDismissListener(Splash_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exitDialog.dismiss();
    }
}
