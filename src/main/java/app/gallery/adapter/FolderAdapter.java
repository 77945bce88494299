/*
 * Shows a folder list in a RecyclerView in which a null entry in folders marks an ad slot.
 * getItemViewType returns 0 for null entries and 1 otherwise, and onCreateViewHolder inflates the
 * ad layout or the folder row to match, wrapping both kinds in the same FolderViewHolder. Binding
 * a folder row writes its label and a count followed by the unit, plural when needed, and attaches
 * a FolderClickListener. Binding an ad slot shows a banner in it and dismisses MediaListFragment's
 * shared progress dialog if that dialog is showing.
 */
package app.gallery.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.NativeAdHelper;
import app.model.ConfigData;
import app.ui.EmptyMediaFragment;
import app.ui.MediaListFragment;

import java.util.ArrayList;

import videoplayer.matchchatdating.videodownloader.loan.R;

public class FolderAdapter extends RecyclerView.Adapter {
    public Activity activity;
    /**
     * The caller's list is kept by reference. Null elements are ad positions, and the others
     * supply label as the folder name and level as the count shown beside it.
     */
    public ArrayList<ConfigData> folders;
    public String unit;

    public class FolderViewHolder extends RecyclerView.ViewHolder {
        public TextView folderName;
        public LinearLayout nativeAdView;
        public TextView videoCount;

        public FolderViewHolder(View itemView) {
            super(itemView);
            this.folderName = (TextView) itemView.findViewById(R.id.folder_name);
            this.videoCount = (TextView) itemView.findViewById(R.id.no_of_videos);
            this.nativeAdView = (LinearLayout) itemView.findViewById(R.id.nativeview);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is decided per position, so ad slots can sit anywhere in the list.
        if (this.folders.get(position) != null)
            return 1;
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_view, parent, false);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.file_item, parent, false);
                break;
        }
        return new FolderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
        switch (holder.getItemViewType()) {
            case 0:
                NativeAdHelper.showBannerAd(activity, folderViewHolder.nativeAdView);
                if (MediaListFragment.progressDialog != null && MediaListFragment.progressDialog.isShowing()) // Dismiss the progress dialog if it is showing.
                    MediaListFragment.progressDialog.dismiss();
                else {
                    if (EmptyMediaFragment.DEFAULT_POSITION == 0)
                    ;
                }
                return;
            case 1:
                folderViewHolder.folderName.setText(this.folders.get(position).label);
                String str = " " + this.unit;
                // Only counts above one take the plural: level 3 with unit video gives 3 videos,
                // while level 1 gives 1 video and level 0 gives 0 video.
                if (this.folders.get(position).level > 1) {
                    str = str + "s";
                }
                folderViewHolder.videoCount.setText(this.folders.get(position).level + str);
                // The listener keeps the bind-time position and reads folders only when tapped, so
                // the list must still hold that entry at that time.
                folderViewHolder.itemView.setOnClickListener(new FolderClickListener(this, position));
                return;
            default:
                return;
        }
    }

    @Override
    public int getItemCount() {
        return this.folders.size();
    }

    public FolderAdapter(Activity activity, ArrayList<ConfigData> folders, String unit) {
        this.activity = activity;
        this.folders = folders;
        this.unit = unit;
    }
}
