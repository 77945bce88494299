// Stand-in for the Google Mobile Ads SDK (not served): never has an ad; every load reports no fill.
package c.e.b.a.e.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;

/** Native ad loader builder and the loader it builds: a load reports no fill to the ad listener. */
public class al2 {
    public i5 adLoadedListener;
    public ij2 adListener;
    public o2 options;

    /** forUnifiedNativeAd */
    public void I6(i5 listener) throws RemoteException {
        adLoadedListener = listener;
    }

    /** withAdListener */
    public void Y5(ij2 listener) throws RemoteException {
        adListener = listener;
    }

    /** withNativeAdOptions */
    public void t3(o2 adOptions) throws RemoteException {
        options = adOptions;
    }

    /** build */
    public al2 T6() throws RemoteException {
        return this;
    }

    /** loadAd: no fill, reported on the main thread. */
    public void G6(qj2 request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.a.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
