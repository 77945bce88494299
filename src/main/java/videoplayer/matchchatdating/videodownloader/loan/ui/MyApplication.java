/*
 * Runs once when the process starts, before any screen opens, and sets up shared services. It
 * starts the Mobile Ads SDK, stores the application context and a main-thread Handler in static
 * fields, builds the helper object, and configures the Universal Image Loader singleton. Screens
 * read the static adManager slot to attach listeners. This class only declares that slot, which
 * starts as null.
 */
package videoplayer.matchchatdating.videodownloader.loan.ui;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Handler;

import app.helper.AppHelper;
import app.helper.AppHelperConfig;
import app.helper.DefaultAppHelper;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import videoplayer.matchchatdating.videodownloader.loan.R;

public class MyApplication extends Application {
    /**
     * Set in onCreate to the application context, so the value stays valid for the whole process
     * instead of being tied to one activity. It is null until onCreate runs.
     */
    public static Context appContext;
    public static InterstitialAd adManager = null;

    static {
        new Point();
    }

    public AppHelper appHelper;
    /**
     * Volatile, so a thread other than the one that ran onCreate sees the assigned Handler. The
     * Handler posts to the main looper.
     */
    public static volatile Handler mainHandler;

    @Override
    public void onCreate() {
        super.onCreate();

        OnInitializationCompleteListener initializationCompleteCallback = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        };
        // The completion callback is empty, so nothing here waits for the SDK to finish starting.
        // Initialization runs asynchronously.
        MobileAds.initialize(this, initializationCompleteCallback);
        appContext = getApplicationContext();
        mainHandler = new Handler(appContext.getMainLooper());

        AppHelperConfig appHelperConfig = new AppHelperConfig(this);
        appHelper = new DefaultAppHelper(appHelperConfig, null);

        // URL Image Configuration (Universal Image Loader)

        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        // EXIF orientation is honored and the target view is cleared before each load. The folder
        // icon shows while loading and on failure, and loading starts with no delay.
        optionsBuilder.considerExifParams(true);
        optionsBuilder.resetViewBeforeLoading(true);
        optionsBuilder.showImageOnLoading(R.drawable.ic_video_folder);
        optionsBuilder.showImageOnFail(R.drawable.ic_video_folder);
        optionsBuilder.delayBeforeLoading(0);
        DisplayImageOptions defaultOptions = optionsBuilder.build();

        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(getApplicationContext());
        builder.defaultDisplayImageOptions(defaultOptions);
        // Decoded images kept in the memory cache are limited to 480 by 800 pixels, and five
        // threads load images in parallel.
        builder.memoryCacheExtraOptions(480, 800);
        builder.threadPoolSize(5);
        ImageLoaderConfiguration config = builder.build();

        // The singleton must be initialized before any other use. Doing it here guarantees that,
        // because Application.onCreate runs before any activity is created.
        ImageLoader.getInstance().init(config);  // Initialize ImageLoader with Configurations
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
