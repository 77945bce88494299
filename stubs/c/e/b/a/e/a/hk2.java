// Stand-in for the Google Mobile Ads SDK (not served): never has an ad; every load reports no fill.
package c.e.b.a.e.a;

import android.content.Context;

/** Creates the native ad loader builder for an ad unit. */
public class hk2 {
    public final String adUnitId;

    public hk2(bk2 clientApi, Context context, String adUnitId, ta adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object b(Context context, boolean remote) {
        return new al2();
    }
}
