// Stand-in for the Google Mobile Ads SDK (not served): never has an ad; every load reports no fill.
package adsdk;

import android.content.Context;
import android.widget.FrameLayout;

/** An ad view placed in the ad frames of ad lists. */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }
}
