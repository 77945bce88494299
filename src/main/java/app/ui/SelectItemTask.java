/*
 * Applies a deferred row tap once an ad closes. In selection mode it toggles the row and leaves
 * that mode when nothing stays selected. Otherwise it forwards the item to the controller view as
 * a MediaSelector click. Either way it then reinitializes ads.
 */
package app.ui;

import com.google.android.gms.ads.AdListener;

import app.ads.NativeAdHelper;
import app.presenter.MediaSelector;

public class SelectItemTask extends AdListener {

	public final SavedFragment.SelectHandler holder;
	public final Integer position;

    public SelectItemTask(SavedFragment.SelectHandler holder, Integer position) {
		this.holder = holder;
		this.position = position;
	}

    @Override
    public void onAdClosed() {
		if (holder.fragment.adapter.selectionMode) {
			holder.fragment.adapter.toggleSelection(position);
			// Deselecting the last row ends selection mode, so the next tap opens an item instead
			// of toggling it.
			if (holder.fragment.adapter.selectedPositions.isEmpty()) {
				holder.fragment.adapter.setSelectionMode(false);
			}
		} else {
	    	((MediaSelector) holder.fragment.controller.view).onItemClick(position, holder.fragment.adapter.getItem(position));
		}
        NativeAdHelper.initAdsForActivity(holder.fragment.getActivity(), false);
    }

}
