// Stand-in for the Google Mobile Ads SDK (not served): never has an ad; every load reports no fill.
package adsdk;

/** Called when the ad shown is closed. */
public interface AdCallback {
    void onAdClosed();
}
