// Stand-in for the Google Mobile Ads SDK (not served): never has an ad; every load reports no fill.
package c.e.b.a.e.a;

import com.google.android.gms.ads.AdListener;

/** Wraps an AdListener. */
public class ij2 {
    public final AdListener a;

    public ij2(AdListener listener) {
        a = listener;
    }
}
