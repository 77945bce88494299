/*
 * A menu screen that shows banner and native ads and builds an exit dialog and a thank-you dialog
 * up front. Its buttons open GameActivity, MainActivity or a store listing. Back opens the exit
 * dialog instead of leaving. The dialogs' no, yes and rate buttons, and the thank dialog's yes
 * button, get listener objects constructed with this activity. Each navigation button follows one
 * pattern: call the ad helper with true, and if it returns true, defer startActivity to onAdClosed
 * on the shared MyApplication.adManager.
 */
package videoplayer.matchchatdating.videodownloader.loan.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.NativeAdHelper;
import app.listener.SplashDismissListener;
import app.listener.SplashDismissShowListener;
import app.listener.SplashMarketListener;
import app.listener.SplashStartGameListener;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;

import videoplayer.matchchatdating.videodownloader.loan.GameActivity;
import videoplayer.matchchatdating.videodownloader.loan.R;

public class Splash_2 extends AppCompatActivity {
    /**
     * Built once in onCreate and reused on every back press instead of being recreated.
     */
    public Dialog exitDialog, thankDialog;
    public ImageView startButton;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash_2);

        NativeAdHelper.initAdsForActivity(this, false);
        NativeAdHelper.showBannerAd(this, (LinearLayout) findViewById(R.id.framefbnativeBanner));
        NativeAdHelper.showNativeAd(this, (LinearLayout) findViewById(R.id.nativeAds), true);
        this.exitDialog = new Dialog(this);
        this.exitDialog.setContentView(R.layout.exit);
        // A transparent window background means only the layout's own drawing shows, without the
        // default dialog frame.
        this.exitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // findViewById on the dialog searches the dialog's layout, so this nativeAds container is
        // the one in the exit layout, not the one in the activity layout with the same id.
        NativeAdHelper.showNativeAd(this, (LinearLayout) this.exitDialog.findViewById(R.id.nativeAds), true);
        TextView textView = (TextView) this.exitDialog.findViewById(R.id.tv_yesh);
        TextView textView2 = (TextView) this.exitDialog.findViewById(R.id.tv_rate);
        ((TextView) this.exitDialog.findViewById(R.id.tv_no)).setOnClickListener(new SplashDismissListener(this));
        textView.setOnClickListener(new SplashDismissShowListener(this));
        textView2.setOnClickListener(new SplashMarketListener(this));
        this.thankDialog = new Dialog(this);
        this.thankDialog.setContentView(R.layout.thank);
        this.thankDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Same lookup rule as for the exit dialog: this fills the thank layout's own nativeAds
        // slot.
        NativeAdHelper.showNativeAd(this, (LinearLayout) this.thankDialog.findViewById(R.id.nativeAds), true);
        ((TextView) this.thankDialog.findViewById(R.id.tv_yesh)).setOnClickListener(new SplashStartGameListener(this));
        ((ImageView) findViewById(R.id.llstart_game)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // When this returns true, GameActivity opens from the onAdClosed() callback; otherwise it
                // opens at once.
                if (NativeAdHelper.initAdsForActivity(Splash_2.this, true)) {
                    MyApplication.adManager.setAdListener(new AdListener() {
                        public void onAdClosed() {
                            Splash_2.this.startActivity(new Intent(Splash_2.this, GameActivity.class));
                            NativeAdHelper.initAdsForActivity(Splash_2.this, false);
                        }
                    });
                } else {
                    Splash_2.this.startActivity(new Intent(Splash_2.this, GameActivity.class));
                }
            }
        });
        this.startButton = (ImageView) findViewById(R.id.llstart);
        this.startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Only the ad-closed path finishes this screen. The immediate path in the else
                // branch leaves it on the back stack.
                if (NativeAdHelper.initAdsForActivity(Splash_2.this, true)) {
                    MyApplication.adManager.setAdListener(new AdListener() {
                        public void onAdClosed() {
                            Splash_2.this.startActivity(new Intent(Splash_2.this, MainActivity.class));

                            NativeAdHelper.initAdsForActivity(Splash_2.this, false);

                            Splash_2.this.finish();
                        }
                    });
                } else {
                    Splash_2.this.startActivity(new Intent(Splash_2.this, MainActivity.class));
                }
            }
        });
        ((ImageView) findViewById(R.id.ll_more)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Handled by whichever installed app resolves a VIEW intent for this web address,
                // such as a browser or store app.
                Splash_2.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
            }
        });
    }

    /**
     * Back never closes the screen directly. Leaving depends on what the exit dialog's buttons do.
     */
    public void onBackPressed() {
        this.exitDialog.show();
    }
}
