// Stand-in for the Google Mobile Ads SDK (not served): never has an ad; every load reports no fill.
package c.e.b.a.a;

/** AdRequest, built by its Builder a_2. */
public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
