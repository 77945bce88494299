/*
 * Closes the splash thank-you dialog and launches GameActivity. Whether the launch happens at once
 * or waits for an ad to close depends on NativeAdHelper.initAdsForActivity.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdListener;

import videoplayer.matchchatdating.videodownloader.loan.GameActivity;
import videoplayer.matchchatdating.videodownloader.loan.ui.MyApplication;
import videoplayer.matchchatdating.videodownloader.loan.ui.Splash_2;

import app.ads.NativeAdHelper;

public class SplashStartGameListener implements View.OnClickListener {
    private final Splash_2 activity;

    public SplashStartGameListener(Splash_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.thankDialog.dismiss();
        // When this returns true, the launch happens inside the callback passed to adManager.setAdListener.
        // There Splash_2 is finished, but in the else path it stays open.
        if (NativeAdHelper.initAdsForActivity(activity, true)) {
            MyApplication.adManager.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // The game is started before the helper is called again with false and the
                    // splash is finished.
                    activity.startActivity(new Intent(activity, GameActivity.class));
                    NativeAdHelper.initAdsForActivity(activity, false);
                    activity.finish();
                }
            });
        } else {
            activity.startActivity(new Intent(activity, GameActivity.class));
        }
    }
}
