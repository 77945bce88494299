/*
 * Saves the adapter item at the stored position through the fragment controller's model, refreshes
 * the controller's view, then hides the row's save progress bar and shows its delete icon. Because
 * it touches views, it must run on the UI thread.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import videoplayer.matchchatdating.videodownloader.loan.R;

public class SaveCompleteRunnable implements Runnable {

	public final RecentFragment.SaveHandler holder;
	public final Integer position;
	/**
	 * This is the row's view, which run searches for the progress bar and delete icon.
	 */
	public final View itemView;

	public SaveCompleteRunnable(RecentFragment.SaveHandler holder, Integer position, View itemView) {
		this.holder = holder;
		this.position = position;
		this.itemView = itemView;
	}

	@Override
	public void run() {
		holder.fragment.controller.model.saveItem(
				holder.fragment.adapter.getItem(position));
		holder.fragment.controller.view.refresh();

		// Swap the save progress indicator for the delete icon
		ProgressBar progressBar = itemView.findViewById(R.id.progress_bar_for_save);
		ImageView deleteImageView = itemView.findViewById(R.id.delete_image_view);
		progressBar.setVisibility(View.GONE);
		deleteImageView.setVisibility(View.VISIBLE);
	}
}
