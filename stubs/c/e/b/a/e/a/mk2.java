// Stand-in for the Google Mobile Ads SDK (not served): never has an ad; every load reports no fill.
package c.e.b.a.e.a;

/** The SDK's singletons: j.b is the client API. */
public class mk2 {
    public static final mk2 j = new mk2();

    public final bk2 b = new bk2();
}
