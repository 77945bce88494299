// Stand-in for the Google Mobile Ads SDK (not served): never has an ad; every load reports no fill.
package adsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import c.e.b.a.a.c_2;
import c.e.b.a.a.l;
import c.e.b.a.e.a.um2;

/** An ad view placed in the ad frames of ad lists. It never gets an ad, so it stays empty. */
public class AdView extends FrameLayout {
    public String adUnitId;
    public c_2 adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void setAdListener(c_2 listener) {
        adListener = listener;
    }

    /** No fill, reported to the listener on the main thread. */
    public void loadAd(um2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.s(l.ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
