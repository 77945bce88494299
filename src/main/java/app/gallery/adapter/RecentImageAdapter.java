/*
 * Displays recent image items in a RecyclerView and reports taps through three PublishSubjects
 * instead of handling them itself. Each bind loads the item's file path into the thumbnail with
 * Glide, center-cropped, hides the progress bar once the image is ready and sets the item name as
 * the thumbnail's shared-element transition name. It also shows either the save or the delete icon
 * from the item's selected flag, and the play icon from its pinned flag. Subscribers receive the
 * adapter position of the tapped row and can look the item up with getItem.
 */
package app.gallery.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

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

public class RecentImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * The list starts empty, and no method here changes it, so callers fill or replace it and
     * notify the adapter themselves.
     */
    public List<MediaItem> items;

    /**
     * Each subject emits the adapter position at tap time, and as PublishSubjects they drop taps
     * that arrive while nobody is subscribed.
     */
    public final rx.subjects.PublishSubject<Integer> onDeleteClick = rx.subjects.PublishSubject.create();
    public final rx.subjects.PublishSubject<Integer> onItemClick = rx.subjects.PublishSubject.create();
    public final rx.subjects.PublishSubject<Integer> onSaveClick = rx.subjects.PublishSubject.create();

    public RecentImageAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final RecentImageViewHolder viewHolder = (RecentImageViewHolder) holder;
        RequestBuilder<Drawable> requestBuilder = Glide.with(this.context).load(new File(this.items.get(position).path));
        requestBuilder.centerCrop();
        requestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false lets Glide handle the failure as usual, and the progress bar is
                // left as it is.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                viewHolder.progressBar.setVisibility(8);
                // 8 is View.GONE, and returning false still lets Glide set the drawable on the
                // thumbnail.
                return false;
            }
        });
        requestBuilder.into(viewHolder.thumbnail);
        View view = viewHolder.thumbnail;
        String str = this.items.get(position).name;
        ViewCompat.setTransitionName(view, str);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when tapped, not taken from the bind argument, so moves
                // since binding are reflected. It can be RecyclerView.NO_POSITION while the row is
                // being removed.
                RecentImageAdapter.this.onItemClick.onNext(viewHolder.getAdapterPosition());
            }
        });
        viewHolder.saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecentImageAdapter.this.onSaveClick.onNext(viewHolder.getAdapterPosition());
            }
        });
        viewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecentImageAdapter.this.onDeleteClick.onNext(viewHolder.getAdapterPosition());
            }
        });
        // Selected items show delete and hide save, and unselected ones the reverse, so exactly
        // one of the two icons is visible; 0 is View.VISIBLE.
        if (this.items.get(position).selected) {
            viewHolder.saveView.setVisibility(8);
            viewHolder.deleteView.setVisibility(0);
        } else {
            viewHolder.saveView.setVisibility(0);
            viewHolder.deleteView.setVisibility(8);
        }
        if (this.items.get(position).pinned) {
            viewHolder.playView.setVisibility(0);
        } else {
            viewHolder.playView.setVisibility(8);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecentImageViewHolder(LayoutInflater.from(this.context).inflate(R.layout.recent_image_list_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public MediaItem getItem(int position) {
        return this.items.get(position);
    }

    public class RecentImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView deleteView;
        public ImageView playView;
        public ProgressBar progressBar;
        public ImageView saveView;
        public ImageView thumbnail;

        public RecentImageViewHolder(View view) {
            super(view);
            this.thumbnail = (ImageView) view.findViewById(R.id.image_thumbnail);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
            this.saveView = (ImageView) view.findViewById(R.id.save_image_view);
            this.deleteView = (ImageView) view.findViewById(R.id.delete_image_view);
            ProgressBar progressBarSave = (ProgressBar) view.findViewById(R.id.progress_bar_for_save);
            this.playView = (ImageView) view.findViewById(R.id.play_image_view);
        }
    }
}
