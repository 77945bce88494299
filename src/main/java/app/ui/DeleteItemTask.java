/*
 * Once an ad closes, hands the adapter item at the stored position to the owner fragment's
 * controller view as a MediaDeleter click, then reinitializes ads for the fragment's activity.
 */
package app.ui;

import com.google.android.gms.ads.AdListener;

import app.ads.NativeAdHelper;
import app.presenter.MediaDeleter;

public class DeleteItemTask extends AdListener {

	public final Integer position;
	public final RecentFragment.DeleteHandler owner;

    public DeleteItemTask(RecentFragment.DeleteHandler owner, Integer position) {
		this.owner = owner;
		this.position = position;
	}

    @Override
    public void onAdClosed() {
    	((MediaDeleter) owner.fragment.controller.view).onItemClick(position, owner.fragment.adapter.getItem(position));
        NativeAdHelper.initAdsForActivity(owner.fragment.getActivity(), false);
    }
}
