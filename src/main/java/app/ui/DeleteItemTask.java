package app.ui;

import app.ads.NativeAdHelper;
import app.presenter.MediaDeleter;

public class DeleteItemTask extends c.e.b.a.a.c_2 {

	public final Integer position;
	public final RecentFragment.DeleteHandler owner;

    public DeleteItemTask(RecentFragment.DeleteHandler owner, Integer position) {
		this.owner = owner;
		this.position = position;
	}

    /**
     * The controller's view must be a MediaDeleter or the cast throws; ads are re-initialised
     * after each delete click.
     */
    @Override
    public void p() {
    	((MediaDeleter) owner.fragment.controller.view).onItemClick(position, owner.fragment.adapter.getItem(position));
        NativeAdHelper.initAdsForActivity(owner.fragment.getActivity(), false);
    }
}
