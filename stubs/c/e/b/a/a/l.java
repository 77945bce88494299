// Stand-in for the Google Mobile Ads SDK (not served): never has an ad; every load reports no fill.
package c.e.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import adsdk.AdCallback;
import c.e.b.a.e.a.um2;

/** InterstitialAd. No ad is ever loaded: a() is false and a load reports no fill to the listener. */
public class l {
    /** Error code for "no fill". */
    public static final int ERROR_CODE_NO_FILL = 3;

    public final Loader a = new Loader();
    public final Context context;
    public c_2 listener;
    public String adUnitId;

    public l(Context context) {
        this.context = context;
    }

    /** isLoaded */
    public boolean a() {
        return false;
    }

    /** setAdListener */
    public void c(c_2 adListener) {
        listener = adListener;
    }

    /** setAdUnitId */
    public void d(String id) {
        adUnitId = id;
    }

    /** show: nothing to show without a loaded ad. */
    public void f() {
        Log.w("Ads", "The interstitial has not loaded.");
    }

    public void show(final AdCallback callback) {
        c(new c_2() {
            @Override
            public void p() {
                callback.onAdClosed();
            }
        });
    }

    public class Loader {
        /** loadAd: no fill, reported to the listener on the main thread. */
        public void b(um2 request) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.s(ERROR_CODE_NO_FILL);
                    }
                }
            });
        }
    }
}
