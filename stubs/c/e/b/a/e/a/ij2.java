// Stand-in for the Google Mobile Ads SDK (not served): never has an ad; every load reports no fill.
package c.e.b.a.e.a;

import c.e.b.a.a.c_2;

/** Wraps an AdListener. */
public class ij2 {
    public final c_2 a;

    public ij2(c_2 listener) {
        a = listener;
    }
}
