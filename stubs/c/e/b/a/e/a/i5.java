// Stand-in for the Google Mobile Ads SDK (not served): never has an ad; every load reports no fill.
package c.e.b.a.e.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** Wraps an OnUnifiedNativeAdLoadedListener. */
public class i5 {
    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener a;

    public i5(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        a = listener;
    }
}
