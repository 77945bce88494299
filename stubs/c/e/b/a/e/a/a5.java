// Stand-in for the Google Mobile Ads SDK (not served): never has an ad; every load reports no fill.
package c.e.b.a.e.a;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** The SDK's UnifiedNativeAd: a is the remote ad (b() = headline), c_4 the icon (b = drawable). */
public abstract class a5 extends UnifiedNativeAd {
    public Remote a;
    public Image c_4;

    public interface Remote {
        String b() throws RemoteException;
    }

    public static class Image {
        public Drawable b;
    }
}
