// Stand-in for the Google Mobile Ads SDK (not served): never has an ad; every load reports no fill.
package com.google.android.gms.ads;

import android.content.Context;

import c.e.b.a.e.a.al2;

/** A context and the loader built by the native ad builder. */
public class AdLoader {
    public final Context a;
    public final al2 b;

    public AdLoader(Context context, al2 loader) {
        a = context;
        b = loader;
    }
}
