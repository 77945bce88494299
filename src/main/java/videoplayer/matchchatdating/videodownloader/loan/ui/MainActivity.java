/*
 * Main screen: a frame that swaps in one fragment per bottom-navigation item, plus an exit dialog
 * and a second dialog that each hold a native ad. onCreate builds both dialogs, wires their
 * buttons to listener classes that receive this activity, shows the media list on a fresh start,
 * and only then registers for navigation selections. Each selection first calls
 * NativeAdHelper.initAdsForActivity with true and may wait on the shared MyApplication.adManager
 * before calling showFragment. Back never leaves directly; it opens the exit dialog.
 */
package videoplayer.matchchatdating.videodownloader.loan.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.ads.NativeAdHelper;
import app.callback.AdListener;
import app.listener.DismissDialogListener;
import app.listener.PlayGameListener;
import app.listener.RateAppListener;
import app.listener.ShowDialogListener;
import app.mainui.MainFragment;
import app.ui.GalleryPhotosFragment;
import app.ui.GreedyGamesFragment;
import app.ui.MediaListFragment;
import app.ui.SaverFragment;

import java.util.Objects;

import videoplayer.matchchatdating.videodownloader.loan.R;

public class MainActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener, AdListener {

    public Dialog exitDialog;
    public Dialog thankDialog;
    public FrameLayout frameContainer;

    public BottomNavigationView bottomNavigation;

    /**
     * The new fragment replaces whatever is in frame_container, and no back-stack entry is added.
     * commit runs the change later on the main thread and throws if the activity state has already
     * been saved.
     */
    public void showFragment(Fragment fragment) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Objects.requireNonNull(supportFragmentManager);
        FragmentTransaction aVar = supportFragmentManager.beginTransaction();
        aVar.replace(R.id.frame_container, fragment);
        aVar.commit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_main);

        // Called with false at start-up, and the returned value is ignored here, unlike in the
        // navigation handler.
        NativeAdHelper.initAdsForActivity(this, false);

        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.exit);

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        exitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // The cast requires the nativeAds view in the exit layout to be a LinearLayout; any other
        // type throws ClassCastException.
        NativeAdHelper.showNativeAd(this, (LinearLayout) exitDialog.findViewById(R.id.nativeAds), true);


        TextView yesBtn = exitDialog.findViewById(R.id.tv_yesh);
        TextView rateBtn = (TextView) exitDialog.findViewById(R.id.tv_rate);
        TextView tv_no = exitDialog.findViewById(R.id.tv_no);
        // Each button listener receives the activity, which gives it access to the public dialogs
        // and fields.
        tv_no.setOnClickListener(new DismissDialogListener(this));
        yesBtn.setOnClickListener(new ShowDialogListener(this));
        rateBtn.setOnClickListener(new RateAppListener(this));

        // The second dialog is built the same way from the thank layout, with its own native ad.
        thankDialog = new Dialog(this);
        thankDialog.setContentView(R.layout.thank);
        thankDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        NativeAdHelper.showNativeAd(this, (LinearLayout) thankDialog.findViewById(R.id.nativeAds), true);

        // tv_yesh is looked up inside thankDialog, so this is a different view from the exit
        // dialog's button with the same id.
        TextView ybtn = (TextView) thankDialog.findViewById(R.id.tv_yesh);
        ybtn.setOnClickListener(new PlayGameListener(this));

        // init the fragment container
        frameContainer = findViewById(R.id.frame_container);

        // init bottom navigation bar
        bottomNavigation = findViewById(R.id.bottom_navigation);

        // show default media list
        if (bundle == null && getIntent() != null) {
            // On recreation bundle is non-null, and the fragment restored by the FragmentManager
            // is left in place instead of being replaced by a fresh media list.
            showFragment(new MediaListFragment());
        }

        // set interaction listener to bottom navigation bar
        bottomNavigation.setOnNavigationItemSelectedListener(this);
    }

    /**
     * Callback from the app's AdListener interface; nothing happens when it fires.
     */
    @Override
    public void onAdDismissed() {


    }

    @Override
    public void onAdVisibilityChanged(boolean b) {

    }

    // decide which bottom navigation menu item was clicked and act accordingly
    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {
        // Every item follows the same pattern. If initAdsForActivity(this, true) returns true, the
        // fragment is shown from the callback given to adManager.setAdListener, which then calls it again with
        // false. Otherwise the fragment is shown at once. Returning true marks the item as
        // selected.
        switch (item.getItemId()) {
            // Games item: shows GreedyGamesFragment.
            case R.id.ic_games: {
                if (NativeAdHelper.initAdsForActivity(this, true)) {
                    // The listener is attached only after the call returned true, so the fragment
                    // appears when the ad's onAdClosed fires, not now.
                    MyApplication.adManager.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdClosed() {
                            showFragment(new GreedyGamesFragment());
                            NativeAdHelper.initAdsForActivity(MainActivity.this, false);
                        }
                    });
                } else {
                    showFragment(new GreedyGamesFragment());
                }
                // Returning true right away highlights the item even while its fragment is still
                // waiting for the ad to close.
                return true;
            }
            // Image item: shows GalleryPhotosFragment.
            case R.id.ic_image: {
                if (NativeAdHelper.initAdsForActivity(this, true)) {
                    MyApplication.adManager.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdClosed() {
                            showFragment(new GalleryPhotosFragment());
                            NativeAdHelper.initAdsForActivity(MainActivity.this, false);
                        }
                    });
                } else {
                    showFragment(new GalleryPhotosFragment());
                }
                return true;
            }
            // Music item: shows MainFragment.
            case R.id.ic_music: {
                if (NativeAdHelper.initAdsForActivity(this, true)) {
                    MyApplication.adManager.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdClosed() {
                            showFragment(new MainFragment());
                            NativeAdHelper.initAdsForActivity(MainActivity.this, false);
                        }
                    });
                } else {
                    showFragment(new MainFragment());
                }
                return true;
            }
            // Saver item: shows SaverFragment.
            case R.id.ic_saver: {
                if (NativeAdHelper.initAdsForActivity(this, true)) {
                    MyApplication.adManager.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdClosed() {
                            showFragment(new SaverFragment());
                            NativeAdHelper.initAdsForActivity(MainActivity.this, false);
                        }
                    });
                } else {
                    showFragment(new SaverFragment());
                }
                return true;
            }
            // Video item: shows MediaListFragment, the same fragment shown on a fresh start.
            case R.id.ic_video: {

                if (NativeAdHelper.initAdsForActivity(this, true)) {
                    MyApplication.adManager.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdClosed() {
                            showFragment(new MediaListFragment());
                            NativeAdHelper.initAdsForActivity(MainActivity.this, false);
                        }
                    });
                } else {
                    showFragment(new MediaListFragment());
                }
                return true;
            }
            default:
                // Unknown ids return false, which leaves the current selection unchanged.
                return false;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the activity is not finished here; leaving
        // depends on the exit dialog's button listeners.
        exitDialog.show();

    }


}
