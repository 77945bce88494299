// Stand-in for the Google Mobile Ads SDK (not served): never has an ad; every load reports no fill.
package c.e.b.a.e.a;

/** The SDK's client API. */
public class bk2 {
}
