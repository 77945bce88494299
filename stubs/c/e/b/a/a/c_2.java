// Stand-in for the Google Mobile Ads SDK (not served): never has an ad; every load reports no fill.
package c.e.b.a.a;

/** AdListener: every callback does nothing unless overridden. */
public abstract class c_2 {
    /** onAdClicked */
    public void i() {
    }

    /** onAdClosed */
    public void p() {
    }

    /** onAdFailedToLoad(errorCode) */
    public void s(int errorCode) {
    }

    /** onAdImpression */
    public void w() {
    }

    /** onAdLeftApplication */
    public void B() {
    }

    /** onAdLoaded */
    public void C() {
    }

    /** onAdOpened */
    public void F() {
    }
}
