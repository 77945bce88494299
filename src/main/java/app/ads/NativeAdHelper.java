/*
 * Requests Google Mobile Ads and puts them on screen: a banner in a given layout, an interstitial
 * kept in MyApplication.adManager, and native ads cached in the static nativeAd field.
 * showNativeAd renders the cached native ad when there is one; otherwise it builds a loader whose
 * listener stores the ad and renders it later. populateAdView is the shared renderer: it binds
 * each asset view of an inflated UnifiedNativeAdView, fills or hides it, and registers the view
 * with the ad. The two interstitial methods have the same body and differ only in the type of
 * context they accept.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import c.e.b.a.e.a.a5;
import c.e.b.a.e.a.al2;
import c.e.b.a.e.a.bk2;
import c.e.b.a.e.a.hk2;
import c.e.b.a.e.a.i5;
import c.e.b.a.e.a.ij2;
import c.e.b.a.e.a.mk2;
import c.e.b.a.e.a.o2;
import c.e.b.a.e.a.qj2;
import c.e.b.a.e.a.ta;
import c.e.b.a.e.a.um2;
import c.e.b.a.e.a.xm2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

import videoplayer.matchchatdating.videodownloader.loan.R;
import videoplayer.matchchatdating.videodownloader.loan.ui.MyApplication;

public class NativeAdHelper {

    /**
     * Last native ad handed to the loaded listener; once set, showNativeAd renders it again
     * instead of requesting a new one, and nothing in this class clears it.
     */
    public static UnifiedNativeAd nativeAd;

    static {
        new OvershootInterpolator();
        new ArrayList<>();
    }

    /**
     * The layout must contain every ad_* id used below, because each lookup is cast and used
     * without a null check; the views are registered first so the getters below return them.
     */
    public static void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // The headline is shown without a check; it is null when the ad cannot be queried.
        String headline;
        try {
            headline = ((a5) nativeAd).a.b();
        } catch (RemoteException e) {
            c.e.b.a.a.w.a_2.c2("", e);
            headline = null;
        }
        ((TextView) adView.getHeadlineView()).setText(headline);

        // Optional assets are hidden when the ad does not provide them.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (((a5) nativeAd).c_4 == null) {
            // A missing icon uses GONE and takes no space, while the other missing assets use
            // INVISIBLE and keep their space in the layout.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    ((a5) nativeAd).c_4.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // getStarRating returns a Double, narrowed to float because RatingBar.setRating takes a
        // float.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Register the populated view with the native ad.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController vc = nativeAd.getVideoController();

        // Attach a lifecycle callback when the ad has video content.
        boolean hasVideo;
        // Field b is read while holding the lock on field a, and a non-null b is taken as the ad
        // having video content.
        synchronized (vc.a) {
            hasVideo = vc.b != null;
        }
        if (hasVideo) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                }
            });

        }
    }

    /**
     * Creates a new standard-size banner on each call and starts its request before attaching it,
     * so the view replaces the layout's content while its ad is still loading.
     */
    public static void showBannerAd(Activity activity, LinearLayout advertLayout) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(activity.getString(R.string.admob_banner));
        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        advertLayout.removeAllViews();
        advertLayout.addView(adView);
    }

    /**
     * Returns true only when test is set and an interstitial is already loaded, which is then
     * shown. Any call that finds no loaded ad starts a new request and returns false; with test
     * false a loaded ad is left for a later call. Example: a first call with test true creates the
     * interstitial, finds it not loaded, requests one and returns false; a later call with test
     * true after loading shows it and returns true.
     */
    public static boolean initAdsForActivity(Activity act, boolean test) {

        Log.e("adssahdsajd"," dsas --- "+act +" ffff "+test);

        // Created only once, with the first caller as its context and the admob_init unit, so
        // later calls from any screen reuse the same instance.
        if (MyApplication.adManager == null) {
            MyApplication.adManager = new InterstitialAd(act);
            MyApplication.adManager.setAdUnitId(act.getString(R.string.admob_init));
        }

        if (test) {
            if (MyApplication.adManager.isLoaded()) {
                MyApplication.adManager.show();
                return true;
            } else {
                // Two fixed identifier strings are added to the parameters before they are wrapped
                // in um2 and handed to the interstitial; every request in this class uses the same
                // pair.
                xm2 requestParams = new xm2();
                requestParams.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                requestParams.d.add("DD6498694FAEC7EC5D8031A65608DDE1");
                MyApplication.adManager.a.b(new um2(requestParams));
                return false;
            }
        }

        if (MyApplication.adManager.isLoaded()) {
            return false;
        } else {
            xm2 requestParams = new xm2();
            requestParams.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            requestParams.d.add("DD6498694FAEC7EC5D8031A65608DDE1");
            MyApplication.adManager.a.b(new um2(requestParams));
            return false;
        }
    }

    /**
     * Same flow as initAdsForActivity for callers holding only a Context; whichever of the two
     * runs first fixes the context the interstitial is created with.
     */
    public static boolean initAds(Context act, boolean test) {

        Log.e("adssahdsajd"," dsas --- "+act +" ffff "+test);

        if (MyApplication.adManager == null) {
            MyApplication.adManager = new InterstitialAd(act);
            MyApplication.adManager.setAdUnitId(act.getString(R.string.admob_init));
        }

        if (test) {
            if (MyApplication.adManager.isLoaded()) {
                MyApplication.adManager.show();
                return true;
            } else {
                xm2 requestParams = new xm2();
                requestParams.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                requestParams.d.add("DD6498694FAEC7EC5D8031A65608DDE1");
                MyApplication.adManager.a.b(new um2(requestParams));
                return false;
            }
        }

        if (MyApplication.adManager.isLoaded()) {
            return false;
        } else {
            xm2 requestParams = new xm2();
            requestParams.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            requestParams.d.add("DD6498694FAEC7EC5D8031A65608DDE1");
            MyApplication.adManager.a.b(new um2(requestParams));
            return false;
        }
    }

    /**
     * With a cached ad and a layout it renders at once and returns; otherwise it builds and starts
     * a native request whose callback renders into advertLayout later. unified_layout selects
     * ad_unified instead of native_banner_ad. Exceptions are caught and printed, so none reach the
     * caller.
     */
    public static void showNativeAd(Activity act, LinearLayout advertLayout, boolean unified_layout) {
        try {
            // A null advertLayout skips this branch even when an ad is cached, and a new request
            // is made instead.
            if (nativeAd != null && advertLayout != null) {
                try {
                    UnifiedNativeAdView adView;
                    if (unified_layout) {

                        adView = (UnifiedNativeAdView) act.getLayoutInflater().inflate(
                                R.layout.ad_unified, null);
                        adView.isHardwareAccelerated();
                        populateAdView(nativeAd, adView);
                        // Clearing comes after populateAdView returns, so an exception during
                        // binding keeps the layout's previous content.
                        advertLayout.removeAllViews();

                    } else {

                        adView = (UnifiedNativeAdView) act.getLayoutInflater().inflate(
                                R.layout.native_banner_ad, null);
                        adView.isHardwareAccelerated();
                        populateAdView(nativeAd, adView);
                        advertLayout.removeAllViews();
                    }

                    advertLayout.addView(adView);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }

            // Build a native ad loader for the native ad unit.
            String adID = act.getString(R.string.admob_native);
            // Throws NullPointerException with this message when act is null, which the outer
            // catch prints.
            c.e.b.a.a.w.a_2.i(act, "context cannot be null");
            bk2 clientApi = mk2.j.b;
            // The builder is created from hk2 with the activity and the admob_native unit id; the
            // native listener, the ad listener and the options are each attached below before T6
            // builds the loader.
            al2 builder = (al2) new hk2(clientApi, act, adID, new ta()).b(act, false);

            UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                    Log.e("onUnifiedNativeAdLoaded", " native ad loaded " + unifiedNativeAd);
                    // The ad is cached before the layout check, so a request made without a layout
                    // still supplies the next showNativeAd call.
                    nativeAd = unifiedNativeAd;
                    if (advertLayout == null) {
                        return;
                    } else {
                        // The layout becomes visible even if the inflation or binding below fails.
                        advertLayout.setVisibility(View.VISIBLE);
                    }

                    try {
                        UnifiedNativeAdView adView;
                        if (unified_layout) {

                            adView = (UnifiedNativeAdView) act.getLayoutInflater().inflate(
                                    R.layout.ad_unified, null);
                            adView.isHardwareAccelerated();
                            populateAdView(nativeAd, adView);
                        } else {

                            adView = (UnifiedNativeAdView) act.getLayoutInflater().inflate(
                                    R.layout.native_banner_ad, null);
                            adView.isHardwareAccelerated();
                            populateAdView(nativeAd, adView);
                        }

                        advertLayout.removeAllViews();
                        advertLayout.addView(adView);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            // Each attach step has its own catch, so a RemoteException in one is logged as a
            // warning under the tag Ads and the remaining steps still run.
            try {
                builder.I6(new i5(adLoadedListener));
            } catch (RemoteException e) {
                c.e.b.a.a.w.a_2.h2("Failed to add google native ad listener", e);
            }

            // Of these callbacks only onAdFailedToLoad produces output, logging the error code.
            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    Log.i("onAdFailedToLoad", "" + i);
                    UnifiedNativeAd ad = nativeAd;
                }

                @Override
                public void onAdImpression() {
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdLoaded() {
                    UnifiedNativeAd ad = nativeAd;
                }

                @Override
                public void onAdLeftApplication() {
                    UnifiedNativeAd ad = nativeAd;
                }
            };
            try {
                builder.Y5(new ij2(adListener));
            } catch (RemoteException e) {
                c.e.b.a.a.w.a_2.h2("Failed to set AdListener.", e);
            }

            NativeAdOptions adOptions = new NativeAdOptions.Builder().build();
            try {
                builder.t3(new o2(adOptions));
            } catch (RemoteException e) {
                c.e.b.a.a.w.a_2.h2("Failed to specify native ad options", e);
            }

            // If T6 throws, adLoader stays null and the load call below raises a
            // NullPointerException that the outer catch prints.
            AdLoader adLoader = null;
            try {
                adLoader = new AdLoader(act, builder.T6());
            } catch (RemoteException e) {
                c.e.b.a.a.w.a_2.c2("Failed to build AdLoader.", e);
            }

            xm2 requestParams = new xm2();
            requestParams.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            requestParams.d.add("DD6498694FAEC7EC5D8031A65608DDE1");
            um2 adRequest = new um2(requestParams);
            try {
                // Starts the load; the ad arrives later through the listener attached above, not
                // as a return value.
                adLoader.b.G6(qj2.a(adLoader.a, adRequest));
            } catch (RemoteException e) {
                c.e.b.a.a.w.a_2.c2("Failed to load ad.", e);
            }

        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
