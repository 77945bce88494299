// Stand-in for the Google Mobile Ads SDK (not served): never has an ad; every load reports no fill.
package c.e.b.a.a.u;

import c.e.b.a.a.r;

/** UnifiedNativeAd. */
public abstract class k {
    /** getAdvertiser */
    public abstract String a();

    /** getBody */
    public abstract String b();

    /** getCallToAction */
    public abstract String c();

    /** getPrice */
    public abstract String d();

    /** getStarRating */
    public abstract Double e();

    /** getStore */
    public abstract String f();

    /** getVideoController */
    public abstract r g();

    /** OnUnifiedNativeAdLoadedListener */
    public abstract static class a_2 {
        /** onUnifiedNativeAdLoaded */
        public abstract void m(k ad);
    }
}
