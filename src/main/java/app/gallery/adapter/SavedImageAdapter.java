/*
 * Displays saved image items in a RecyclerView grid, using an ad cell for view type 1 and an image
 * cell for any other type. Image cells load the item's file path through Glide, center-cropped,
 * hide the progress bar when the image is ready, use the item name as the transition name, show
 * the play icon for pinned items and emit the tapped adapter position on itemClicks. Selection
 * state lives in selectionMode and selectedPositions. setSelectionMode sets the flag, empties the
 * selection and announces the new mode on selectionModeChanges, while toggleSelection flips one
 * position and asks for a full rebind.
 */
package app.gallery.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.NativeAdHelper;
import app.bridge.AppConstants;
import j.a.a.a.gallery.MediaItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import videoplayer.matchchatdating.videodownloader.loan.R;

public class SavedImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * The list starts empty, and no method here adds items, so callers fill it.
     */
    public List<MediaItem> items;
    public final rx.subjects.PublishSubject<Integer> itemClicks = rx.subjects.PublishSubject.create();
    public final rx.subjects.PublishSubject<Integer> saveClicks = rx.subjects.PublishSubject.create();

    // Selection mode state
    public boolean selectionMode = false;
    /**
     * Adapter positions are stored as Integer objects. They refer to indexes of items and no
     * method here adjusts them when items changes.
     */
    public List<Integer> selectedPositions; // Store positions of selected items
    public final rx.subjects.PublishSubject<Boolean> selectionModeChanges = rx.subjects.PublishSubject.create();

    public SavedImageAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        this.selectedPositions = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // View type 1 is an ad cell, which gets a banner and no image binding. The context must be
        // an Activity for this cast to succeed.
        if (holder.getItemViewType() == 1) {
            AdViewHolder adholder = (AdViewHolder) holder;
            NativeAdHelper.showBannerAd((Activity) this.context, adholder.llBannerAds);
            return;
        }

        final SavedImageViewHolder viewHolder = (SavedImageViewHolder) holder;
        RequestBuilder<Drawable> requestBuilder = Glide.with(this.context).load(new File(this.items.get(position).path));
        requestBuilder.centerCrop();
        requestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // 8 is View.GONE, and returning false still lets Glide set the drawable on the
                // thumbnail.
                viewHolder.progressBar.setVisibility(8);
                return false;
            }
        });
        requestBuilder.into(viewHolder.thumbnail);
        View view = viewHolder.thumbnail;
        String str = this.items.get(position).name;
        ViewCompat.setTransitionName(view, str);

        // Click listener for items
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time so later moves are reflected. It may be
                // RecyclerView.NO_POSITION while the row is being removed.
                itemClicks.onNext(viewHolder.getAdapterPosition());
            }
        });

        if (this.items.get(position).pinned) {
            viewHolder.playView.setVisibility(0);
        } else {
            viewHolder.playView.setVisibility(8);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View v1 = LayoutInflater.from(this.context).inflate(R.layout.nativefrm_grid, parent, false);
            return new AdViewHolder(v1);
        }
        View view = LayoutInflater.from(this.context).inflate(R.layout.saved_image_list_item, parent, false);
        return new SavedImageViewHolder(view);
    }

    public MediaItem getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llBannerAds;
        public RelativeLayout rladsview;

        public AdViewHolder(View itemView) {
            super(itemView);
            this.llBannerAds = (LinearLayout) itemView.findViewById(R.id.ads_rl);
            this.rladsview = (RelativeLayout) itemView.findViewById(R.id.relativelayout);
            int defaultIndex = AppConstants.DEFAULT_INDEX;
            // The ad cell is made square at half the screen width, so a 1080-pixel-wide display
            // gives a 540 by 540 cell. Resources.getSystem() supplies the system display metrics,
            // not those of the context.
            int value = Resources.getSystem().getDisplayMetrics().widthPixels / 2;
            int value1 = Resources.getSystem().getDisplayMetrics().widthPixels / 2;
            this.rladsview.setLayoutParams(new RelativeLayout.LayoutParams(value, value1));
        }
    }

    public class SavedImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView playView;
        public ProgressBar progressBar;
        public ImageView thumbnail;

        public SavedImageViewHolder(View view) {
            super(view);
            this.thumbnail = (ImageView) view.findViewById(R.id.image_thumbnail);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
            this.playView = (ImageView) view.findViewById(R.id.play_image_view);
        }

    }

    // Set selection mode and clear the current selection
    public void setSelectionMode(boolean enabled) {
        this.selectionMode = enabled;
        // Entering or leaving the mode always starts from an empty selection, and the new mode is
        // then emitted on selectionModeChanges.
        this.selectedPositions.clear();
        selectionModeChanges.onNext(enabled);
    }

    // Toggle item selection
    public void toggleSelection(Integer position) {
        // The parameter is an Integer, so remove(Object) deletes the matching value rather than
        // the element at that index: toggling 5 in [2, 5] leaves [2].
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position);
        } else {
            selectedPositions.add(position);
        }
        // Asks RecyclerView to rebind every row after the change.
        notifyDataSetChanged();
    }
}
