/*
 * Handles the play-game button on the thank-you dialog: closes the dialog, then opens GameActivity
 * and finishes the main screen. When NativeAdHelper.initAdsForActivity returns true, the launch
 * waits for the ad manager's close callback; otherwise it happens at once.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import app.ads.NativeAdHelper;
import com.google.android.gms.ads.AdListener;
import videoplayer.matchchatdating.videodownloader.loan.GameActivity;
import videoplayer.matchchatdating.videodownloader.loan.ui.MainActivity;
import videoplayer.matchchatdating.videodownloader.loan.ui.MyApplication;

public class PlayGameListener implements View.OnClickListener {
    public final MainActivity activity;

    public PlayGameListener(MainActivity init) {
        activity = init;
    }

    @Override
    public void onClick(View v) {
        activity.thankDialog.dismiss();

        // A true result means the launch is deferred to the AdListener below; a false result sets
        // no listener and opens the game immediately.
        if (NativeAdHelper.initAdsForActivity(activity, true)) {
            // open the game once the ad is closed
            MyApplication.adManager.setAdListener(
                    new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(activity, GameActivity.class);
                            activity.startActivity(intent);
                            // Finishing the main activity removes it from the back stack, so
                            // leaving the game does not return to it.
                            activity.finish();
                            NativeAdHelper.initAdsForActivity(activity, false);
                        }
                    }
            );
        } else {
            Intent intent = new Intent(activity, GameActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
