// Stand-in for the Google Mobile Ads SDK (not served): never has an ad; every load reports no fill.
package c.e.b.a.e.a;

import java.util.HashSet;

/** Ad request parameters: d holds the test device ids. */
public class xm2 {
    public final HashSet<String> d = new HashSet<>();
}
