// Stand-in for the Google Mobile Ads SDK (not served): never has an ad; every load reports no fill.
package c.e.b.a.e.a;

import android.content.Context;

/** An ad request made ready for the loader. */
public class qj2 {
    public final um2 request;

    public qj2(um2 request) {
        this.request = request;
    }

    public static qj2 a(Context context, um2 request) {
        return new qj2(request);
    }
}
