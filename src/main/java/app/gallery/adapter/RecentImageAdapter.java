package app.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import j.a.a.a.gallery.MediaItem;

import b.i.k.n;
import b.i.k.s;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import videoplayer.matchchatdating.videodownloader.loan.R;

/**
 * Shows items as thumbnails with save, delete and play icons; clicks are reported as positions on
 * three separate streams.
 */
public class RecentImageAdapter extends RecyclerView.e_2<RecyclerView.b0> {
    public Context context;
    public List<MediaItem> items;

    public final i.l.a_2<Integer> onDeleteClick = i.l.a_2.c();
    public final i.l.a_2<Integer> onItemClick = i.l.a_2.c();
    public final i.l.a_2<Integer> onSaveClick = i.l.a_2.c();

    public RecentImageAdapter(Context context) {
        this.context = context;
        // Starts empty; callers fill items, and every position bound must be in range of it.
        this.items = new ArrayList<>();
    }

    @Override
    public void f(RecyclerView.b0 holder, final int position) {
        final RecentImageViewHolder viewHolder = (RecentImageViewHolder) holder;
        c.b.a.b_2 requestBuilder = c.b.a.e_2.e(this.context).a(new File(this.items.get(position).path));
        requestBuilder.i();
        // Only the second callback hides the spinner; the first leaves it as it is.
        requestBuilder.k = new c.b.a.q.c_2() {
            @Override
            public boolean a(Exception exception, Object model, c.b.a.q.g.a_2 target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean b(Object resource, Object model, c.b.a.q.g.a_2 target, boolean isFirstResource, boolean isFromMemoryCache) {
                viewHolder.progressBar.setVisibility(8);
                return false;
            }
        };
        requestBuilder.j(viewHolder.thumbnail);
        View view = viewHolder.thumbnail;
        String str = this.items.get(position).name;
        WeakHashMap<View, s> weakHashMap = n.a;
        // Each thumbnail takes its item's name as transition name, so names should differ among
        // visible rows.
        view.setTransitionName(str);
        viewHolder.a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read from the holder when clicked, not taken from the bind-time
                // position.
                RecentImageAdapter.this.onItemClick.c_4.f(viewHolder.e());
            }
        });
        viewHolder.saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecentImageAdapter.this.onSaveClick.c_4.f(viewHolder.e());
            }
        });
        viewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecentImageAdapter.this.onDeleteClick.c_4.f(viewHolder.e());
            }
        });
        // 8 and 0 are View.GONE and View.VISIBLE; selected rows show delete instead of save, so
        // exactly one of the two is visible.
        if (this.items.get(position).selected) {
            viewHolder.saveView.setVisibility(8);
            viewHolder.deleteView.setVisibility(0);
        } else {
            viewHolder.saveView.setVisibility(0);
            viewHolder.deleteView.setVisibility(8);
        }
        // Both branches set visibility because holders are reused and would otherwise keep a
        // previous row's state.
        if (this.items.get(position).pinned) {
            viewHolder.playView.setVisibility(0);
        } else {
            viewHolder.playView.setVisibility(8);
        }
    }

    @Override
    public RecyclerView.b0 g(ViewGroup parent, int viewType) {
        return new RecentImageViewHolder(LayoutInflater.from(this.context).inflate(R.layout.recent_image_list_item, parent, false));
    }

    @Override
    public int b() {
        return this.items.size();
    }

    public MediaItem getItem(int position) {
        return this.items.get(position);
    }

    public class RecentImageViewHolder extends RecyclerView.b0 {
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
