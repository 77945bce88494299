// Stand-in for the Google Mobile Ads SDK (not served): never has an ad; every load reports no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import c.e.b.a.e.a.um2;

/** No ad is ever loaded: isLoaded() is false and a load reports no fill to the listener. */
public class InterstitialAd {
    public final Loader a = new Loader();
    public final Context context;
    public AdListener listener;
    public String adUnitId;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public boolean isLoaded() {
        return false;
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    /** Nothing to show without a loaded ad. */
    public void show() {
        Log.w("Ads", "The interstitial has not loaded.");
    }

    /** The SDK's loader inside the ad. */
    public class Loader {
        /** loadAd: no fill, reported to the listener on the main thread. */
        public void b(um2 request) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                    }
                }
            });
        }
    }
}
