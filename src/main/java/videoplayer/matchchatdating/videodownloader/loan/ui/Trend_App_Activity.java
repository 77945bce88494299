/*
 * The screen SplashActivity opens after its delay. It shows banner and native ads and prepares
 * exit and thank-you dialogs with the same layouts and button ids as Splash_2, but with its own
 * listener classes. It also offers a start button and three promoted-app tiles. Start defers
 * opening Splash_2 to onAdClosed on the shared MyApplication.adManager when the ad helper, called
 * with true, returns true. Each tile launches a VIEW intent for a store details page, and an
 * ActivityNotFoundException ends in a catch, so the screen stays up.
 */
package videoplayer.matchchatdating.videodownloader.loan.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.NativeAdHelper;
import app.listener.TrendDismissListener;
import app.listener.TrendDismissShowListener;
import app.listener.TrendMarketListener;
import app.listener.TrendStartGameListener;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;

import videoplayer.matchchatdating.videodownloader.loan.R;

public class Trend_App_Activity extends AppCompatActivity {
    /**
     * A TextView here, while Splash_2 casts the same llstart id to ImageView. Each cast matches
     * only its own layout.
     */
    public TextView startButton;
    public Dialog exitDialog, thankDialog;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_trend__app);
        // Called with false on entry. The start button's call with true is the one whose result
        // decides navigation.
        NativeAdHelper.initAdsForActivity(this, false);

        this.exitDialog = new Dialog(this);
        this.exitDialog.setContentView(R.layout.exit);
        this.exitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Scoped to the exit dialog's layout, so this fills its nativeAds slot, not the
        // activity's.
        NativeAdHelper.showNativeAd(this, (LinearLayout) this.exitDialog.findViewById(R.id.nativeAds), true);
        TextView textView = (TextView) this.exitDialog.findViewById(R.id.tv_yesh);
        TextView textView2 = (TextView) this.exitDialog.findViewById(R.id.tv_rate);
        ((TextView) this.exitDialog.findViewById(R.id.tv_no)).setOnClickListener(new TrendDismissListener(this));
        textView.setOnClickListener(new TrendDismissShowListener(this));
        textView2.setOnClickListener(new TrendMarketListener(this));

        this.thankDialog = new Dialog(this);

        this.thankDialog.setContentView(R.layout.thank);
        this.thankDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Fills the nativeAds slot inside the thank layout, separate from the exit dialog's slot
        // and the activity's.
        NativeAdHelper.showNativeAd(this, (LinearLayout) this.thankDialog.findViewById(R.id.nativeAds), true);
        ((TextView) this.thankDialog.findViewById(R.id.tv_yesh)).setOnClickListener(new TrendStartGameListener(this));

        // These containers come from the activity layout and are filled after the dialogs' own ad
        // slots.
        NativeAdHelper.showBannerAd(this, (LinearLayout) findViewById(R.id.framefbnativeBanner));
        NativeAdHelper.showNativeAd(this, (LinearLayout) findViewById(R.id.nativeAds), true);

        this.startButton = (TextView) findViewById(R.id.llstart);
        this.startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // When this returns true, Splash_2 opens from the onAdClosed() callback; otherwise it opens
                // at once. This screen is not finished on either path.
                if (NativeAdHelper.initAdsForActivity(Trend_App_Activity.this, true)) {
                    // Setting this listener replaces whatever listener SplashActivity attached to
                    // the same shared ad, so only this callback runs when the ad closes.
                    MyApplication.adManager.setAdListener(new AdListener() {
                        public void onAdClosed() {
                            // Splash_2 opens on top of this screen, which stays on the back stack
                            // because it is not finished.
                            Trend_App_Activity.this.startActivity(new Intent(Trend_App_Activity.this, Splash_2.class));
                            NativeAdHelper.initAdsForActivity(Trend_App_Activity.this, false);
                        }
                    });
                } else {
                    Trend_App_Activity.this.startActivity(new Intent(Trend_App_Activity.this, Splash_2.class));
                }
            }
        });

        ((LinearLayout) findViewById(R.id.app_1)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // If no installed app handles the intent, the exception ends up in the outer
                    // catch and the tap has no visible effect.
                    Uri parse = Uri.parse("http://play.google.com/store/apps/details?id=com.example.firstapp");
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    try {
                        Trend_App_Activity.this.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Trend_App_Activity.this.startActivity(intent);
                    }
                } catch (ActivityNotFoundException e2) {
                }
            }
        });

        ((LinearLayout) findViewById(R.id.app_2)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // Same handling as the first tile. Only the package in the URI differs.
                    Uri parse = Uri.parse("http://play.google.com/store/apps/details?id=com.example.secondapp");
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    try {
                        Trend_App_Activity.this.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Trend_App_Activity.this.startActivity(intent);
                    }
                } catch (ActivityNotFoundException e2) {
                }
            }
        });
        ((LinearLayout) findViewById(R.id.app_3)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // Same handling as the first tile, with the third package in the URI.
                    Uri parse = Uri.parse("http://play.google.com/store/apps/details?id=com.example.thirdapp");
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    try {
                        Trend_App_Activity.this.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Trend_App_Activity.this.startActivity(intent);
                    }
                } catch (ActivityNotFoundException e2) {
                }
            }
        });
    }

    /**
     * Shows the exit dialog instead of finishing, as Splash_2 does.
     */
    public void onBackPressed() {
        this.exitDialog.show();
    }
}
