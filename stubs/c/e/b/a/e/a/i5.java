// Stand-in for the Google Mobile Ads SDK (not served): never has an ad; every load reports no fill.
package c.e.b.a.e.a;

import c.e.b.a.a.u.k;

/** Wraps an OnUnifiedNativeAdLoadedListener. */
public class i5 {
    public final k.a_2 a;

    public i5(k.a_2 listener) {
        a = listener;
    }
}
