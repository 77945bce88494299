// Stand-in for the Google Mobile Ads SDK (not served): never has an ad; every load reports no fill.
package c.e.b.a.a.w;

import android.util.Log;

/** The SDK logger and its null check. */
public class a_2 {
    public static void c2(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void h2(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    /** checkNotNull */
    public static <T> T i(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
