// Stand-in for the Google Mobile Ads SDK (not served): never has an ad; every load reports no fill.
package c.e.b.a.e.a;

import com.google.android.gms.ads.formats.NativeAdOptions;

/** Wraps NativeAdOptions. */
public class o2 {
    public final NativeAdOptions a;

    public o2(NativeAdOptions options) {
        a = options;
    }
}
