/*
 * Shows the first screen only once storage read access is available. onCreate either schedules the
 * delayed navigation or asks for read and write storage access with request code 10.
 * onRequestPermissionsResult resumes the same scheduling once access is granted. Both paths post
 * their Runnable to the one handler field, so onDestroy can drop whatever is still pending. A
 * refusal either shows a dialog that asks again or closes the screen.
 */
package videoplayer.matchchatdating.videodownloader.loan.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.ads.NativeAdHelper;
import app.listener.ThemedActivity;

import com.google.android.gms.ads.AdListener;

import videoplayer.matchchatdating.videodownloader.loan.R;

/**
 * Entry screen. Once storage read access is available it waits 3 s, then opens Trend_App_Activity.
 * It opens at once, or from the onAdClosed() callback when initAdsForActivity(this, true) returns true.
 */
public class SplashActivity extends ThemedActivity {
    public static final int DEFAULT_STATE = 0;
    /**
     * Bound to the main looper, so the delayed Runnable and the ad and startActivity calls it
     * makes run on the UI thread. Both scheduling paths share it, so onDestroy clears either one.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The helper is called with false here and with true once the delay ends. Only the result
        // of the true call is used.
        NativeAdHelper.initAdsForActivity(this, false);

        // Before Android 6.0 (M), no permission is checked and access counts as available.
        boolean canReadStorage = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        if (canReadStorage) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // When this returns true, navigation waits for the onAdClosed() callback; otherwise the
                    // next screen opens at once.
                    if (NativeAdHelper.initAdsForActivity(SplashActivity.this, true)) {

                        // The listener goes on the shared static ad held by MyApplication,
                        // replacing any listener another screen set on it.
                        MyApplication.adManager.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(SplashActivity.this,Trend_App_Activity.class ));
                                // After navigating, the helper is called again with false, the
                                // same step other screens take after an ad closes.
                                NativeAdHelper.initAdsForActivity(SplashActivity.this, false);

                            }
                        });

                    } else {
                        startActivity(new Intent(SplashActivity.this, Trend_App_Activity.class));
                    }
                }
            }, 3000);
        } else {
            // Write access is requested along with read. The callback checks only grantResults[0],
            // which is the read entry because results come back in request order.
            final String[] permissions = { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };
            // Always true in this branch, because below M canReadStorage is already true and the
            // branch is never reached.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                requestPermissions(permissions, 10);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 10 matches the code passed to requestPermissions in onCreate and in the dialog button,
        // so both requests land here.
        if (requestCode == 10) {
            // An empty grantResults, which the platform delivers when the request is interrupted,
            // counts as refused.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // Uses the same 3 s delay and ad-then-navigate steps as onCreate, so a granted
                // request behaves as if access had been there from the start.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (NativeAdHelper.initAdsForActivity(SplashActivity.this, true)) {

                            MyApplication.adManager.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(SplashActivity.this, Trend_App_Activity.class));
                                    NativeAdHelper.initAdsForActivity(SplashActivity.this, false);

                                }
                            });

                        } else {
                            startActivity(new Intent(SplashActivity.this, Trend_App_Activity.class));
                        }
                    }
                }, 3000);

            } else {
                // With no rationale to show (access refused for good), the splash closes instead
                // of staying on screen with nothing scheduled.
                boolean showRationale = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE));

                if (showRationale) {
                    DialogInterface.OnClickListener neutralButtonListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            // Always true here, because showRationale already required M or later.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                String[] permissions = new String[]{
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE};

                                requestPermissions(permissions, 10);}
                        }
                    };

                    // The dialog has only a neutral button, and tapping it asks again. The new
                    // result returns to this method, so refusals can repeat until access is
                    // granted or the rationale flag turns false.
                    AlertDialog dialog = new AlertDialog.Builder(this)
                            .setTitle("Access required")
                            .setMessage("Permission to access local files is required for the app to perform as intended.")
                            .setNeutralButton(R.string.dialog_action_ok, neutralButtonListener)
                            .create();

                    dialog.show();
                } else {
                    finish();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // A splash left before its delay ran opens nothing afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
