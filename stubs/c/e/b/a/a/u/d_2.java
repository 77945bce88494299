// Stand-in for the Google Mobile Ads SDK (not served): never has an ad; every load reports no fill.
package c.e.b.a.a.u;

/** NativeAdOptions, built by its Builder a_2. */
public class d_2 {
    public static class a_2 {
        /** build */
        public d_2 a() {
            return new d_2();
        }
    }
}
