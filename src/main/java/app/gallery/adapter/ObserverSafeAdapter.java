/*
 * Guards only unregistration: a null observer skips BaseAdapter's unregister, while registration
 * is inherited unchanged and subclasses supply the data methods.
 */
package app.gallery.adapter;

import android.database.DataSetObserver;
import android.widget.BaseAdapter;

/**
 * Adapter that ignores null observers when unregistering.
 */
public abstract class ObserverSafeAdapter extends BaseAdapter {
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }
}
