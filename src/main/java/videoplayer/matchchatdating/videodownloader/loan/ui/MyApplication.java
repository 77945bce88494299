package videoplayer.matchchatdating.videodownloader.loan.ui;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Handler;

import app.helper.AppHelper;
import app.helper.AppHelperConfig;
import app.helper.DefaultAppHelper;

import c.e.b.a.a.l;
import c.h.a.b.c_2;
import c.h.a.b.d_2;
import c.h.a.b.e_2;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import videoplayer.matchchatdating.videodownloader.loan.R;

public class MyApplication extends Application {
    /**
     * Set in onCreate; null until the application object has been created.
     */
    public static Context appContext;
    public static l adManager = null;

    static {
        new Point();
    }

    public AppHelper appHelper;
    /**
     * Volatile so threads other than the one running onCreate see the assigned handler. Tasks
     * posted to it run on the main thread.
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
        // The listener is empty, so onCreate goes on without waiting for ad initialization to
        // finish.
        MobileAds.initialize(this, initializationCompleteCallback);
        appContext = getApplicationContext();
        mainHandler = new Handler(appContext.getMainLooper());

        AppHelperConfig appHelperConfig = new AppHelperConfig(this);
        appHelper = new DefaultAppHelper(appHelperConfig, null);

        // URL Image Configuration (Universal Image Loader)

        c_2.b_2 optionsBuilder = new c_2.b_2();
        optionsBuilder.m = true;
        optionsBuilder.g = true;
        optionsBuilder.a = R.drawable.ic_video_folder;
        optionsBuilder.c_4 = R.drawable.ic_video_folder;
        optionsBuilder.l = 0;
        // Built first because the resulting options are attached to the configuration builder
        // below.
        c_2 defaultOptions = optionsBuilder.a();

        e_2.b_2 builder = new e_2.b_2(getApplicationContext());
        builder.n = defaultOptions;
        builder.b = 480;
        builder.c_4 = 800;
        // Logged when d or e was already set; h is still assigned afterwards.
        if (builder.d != null || builder.e != null) {
            c.h.a.c.c_2.c(5, null,
                    "threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        builder.h = 5;
        e_2 config = builder.a();

        // Runs last, once every builder field above has been set.
        d_2.c().d(config);  // Initialize ImageLoader with Configurations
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
