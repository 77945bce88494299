// Stand-in for the Google Mobile Ads SDK (not served): never has an ad; every load reports no fill.
package c.e.b.a.a;

import android.content.Context;

import c.e.b.a.e.a.al2;

/** AdLoader: a context and the loader built by the native ad builder. */
public class d_2 {
    public final Context a;
    public final al2 b;

    public d_2(Context context, al2 loader) {
        a = context;
        b = loader;
    }
}
