package app.ads.list;

import android.database.DataSetObserver;

/**
 * Registered on the wrapped adapter: its changes are passed on to the AdListAdapter of the builder,
 * so the list redraws its rows and ad frames.
 */
public class AdDataObserver extends DataSetObserver {
    public final AdListAdapter.Builder builder;

    public AdDataObserver(AdListAdapter.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onChanged() {
        builder.listAdapter().notifyDataSetChanged();
    }

    @Override
    public void onInvalidated() {
        builder.listAdapter().notifyDataSetInvalidated();
    }
}
