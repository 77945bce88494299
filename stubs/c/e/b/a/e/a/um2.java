// Stand-in for the Google Mobile Ads SDK (not served): never has an ad; every load reports no fill.
package c.e.b.a.e.a;

/** An ad request made from its parameters. */
public class um2 {
    public final xm2 params;

    public um2(xm2 params) {
        this.params = params;
    }
}
