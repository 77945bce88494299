// Stand-in for the Google Mobile Ads SDK (not served): never has an ad; every load reports no fill.
package c.e.b.a.a;

import android.content.Context;
import android.widget.FrameLayout;

/** AdView (banner). It never gets an ad, so it stays empty. */
public class h_2 extends FrameLayout {
    public f_2 adSize;
    public String adUnitId;

    public h_2(Context context) {
        super(context);
    }

    public void setAdSize(f_2 size) {
        adSize = size;
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    /** loadAd: no fill, the view stays empty. */
    public void a(e_2 request) {
    }
}
