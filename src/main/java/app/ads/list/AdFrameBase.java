package app.ads.list;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

/**
 * Makes the frames AdListAdapter shows its ads in, and puts an ad into a frame or takes it out.
 */
public abstract class AdFrameBase {
    public abstract void addAdView(ViewGroup frame, AdView adView);

    public abstract void removeAdView(ViewGroup frame, AdView adView);

    public abstract ViewGroup createAdFrame(ViewGroup parent);
}
