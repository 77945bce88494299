package app.ads.list;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * ListView adapter that lists the rows of the wrapped adapter in order and puts an ad frame after
 * the first settings.initialCount rows and then after every settings.spanCount rows, at most
 * settings.batchSize of them, but only as many as ads have loaded. Without a loaded ad every
 * position is the wrapped adapter's own.
 */
public class AdListAdapter extends BaseAdapter {
    public final Settings settings = new Settings();
    public final Model model = new Model();
    public BaseAdapter adapter;
    public AdFrameBase frameAdapter;
    public Builder builder;

    public static class Settings {
        /** Rows between two ads. */
        public int spanCount;
        /** Most ads the list asks for and shows. */
        public int batchSize;
        /** Rows before the first ad. */
        public int initialCount;
    }

    public static class Model {
        /** Test device ids put in every ad request. */
        public final ArrayList<String> ids = new ArrayList<>();
        /** The ad units asked for in turn. */
        public final ArrayList<AdItem> items = new ArrayList<>();
        /** The ads that have loaded, in the order they are shown. */
        public final ArrayList<AdView> ads = new ArrayList<>();
    }

    /**
     * Asks the ad SDK for the list's ads in the given activity; the listener, when there is one,
     * hears how each load ends.
     */
    public class Builder {
        public final Activity activity;
        public final AdListener listener;
        public int requested;

        public Builder(Activity activity, AdListener listener) {
            this.activity = activity;
            this.listener = listener;
            builder = this;
        }

        public AdListAdapter listAdapter() {
            return AdListAdapter.this;
        }

        /** Asks for one ad with the next item's unit; once it has loaded the list shows it. */
        public void fetch() {
            AdItem item = model.items.get(requested++ % model.items.size());
            final AdView adView = new AdView(activity);
            adView.setAdUnitId(item.unitId);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    model.ads.add(adView);
                    notifyDataSetChanged();
                    if (listener != null) listener.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    if (listener != null) listener.onAdFailedToLoad(errorCode);
                }
            });
            AdRequest.Builder request = new AdRequest.Builder();
            for (String id : model.ids) {
                request.addTestDevice(id);
            }
            adView.loadAd(request.build());
        }
    }

    /** Asks for count more ads, without going past settings.batchSize. */
    public void loadPage(int count) {
        for (int i = 0; i < count && builder.requested < settings.batchSize; i++) {
            builder.fetch();
        }
    }

    /** Ads shown: the loaded ones that have a place among the wrapped rows. */
    private int adCount() {
        int rows = adapter.getCount();
        int places = rows < settings.initialCount ? 0 : (rows - settings.initialCount) / settings.spanCount + 1;
        return Math.min(Math.min(model.ads.size(), places), settings.batchSize);
    }

    /** The index of the ad at this position, or -1 when the position is a wrapped row. */
    private int adIndex(int position) {
        int offset = position - settings.initialCount;
        if (offset < 0 || offset % (settings.spanCount + 1) != 0) return -1;
        int index = offset / (settings.spanCount + 1);
        return index < adCount() ? index : -1;
    }

    /** The wrapped adapter's position of a row: the position less the ads above it. */
    private int rowPosition(int position) {
        int above = position <= settings.initialCount ? 0
                : (position - settings.initialCount + settings.spanCount) / (settings.spanCount + 1);
        return position - Math.min(above, adCount());
    }

    @Override
    public int getCount() {
        return adapter.getCount() + adCount();
    }

    @Override
    public Object getItem(int position) {
        int ad = adIndex(position);
        return ad >= 0 ? model.ads.get(ad) : adapter.getItem(rowPosition(position));
    }

    @Override
    public long getItemId(int position) {
        int ad = adIndex(position);
        return ad >= 0 ? -1 - ad : adapter.getItemId(rowPosition(position));
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return adIndex(position) >= 0 ? adapter.getViewTypeCount() : adapter.getItemViewType(rowPosition(position));
    }

    @Override
    public boolean isEnabled(int position) {
        return adIndex(position) < 0 && adapter.isEnabled(rowPosition(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int ad = adIndex(position);
        if (ad < 0) {
            return adapter.getView(rowPosition(position), convertView, parent);
        }
        AdView adView = model.ads.get(ad);
        ViewGroup frame = convertView != null ? (ViewGroup) convertView : frameAdapter.createAdFrame(parent);
        // A recycled frame still holds the ad it showed last.
        frameAdapter.removeAdView(frame, adView);
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        frameAdapter.addAdView(frame, adView);
        return frame;
    }
}
