// Stand-in for the Google Mobile Ads SDK (not served): never has an ad; every load reports no fill.
package c.e.b.a.e.a;

import c.e.b.a.a.u.d_2;

/** Wraps NativeAdOptions. */
public class o2 {
    public final d_2 a;

    public o2(d_2 options) {
        a = options;
    }
}
