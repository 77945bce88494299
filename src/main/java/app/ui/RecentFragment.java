/*
 * Builds the Recent tab's two-column grid over the status folder and wires the adapter's three
 * click streams. SaveHandler copies a file on a worker thread. DeleteHandler runs its task after
 * the ad, or at once. Item taps open the item through SaverFragment.openItem. Call refresh after
 * any change to saved copies, since each item's selected flag comes from whether its copy exists.
 */
package app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import rx.Subscriber;

import app.ads.NativeAdHelper;
import app.gallery.adapter.RecentImageAdapter;
import app.presenter.MediaDeleter;
import app.presenter.MediaPresenter;
import j.a.a.a.gallery.MediaItem;

import java.io.IOException;

import videoplayer.matchchatdating.videodownloader.loan.R;
import videoplayer.matchchatdating.videodownloader.loan.ui.MyApplication;

/**
 * The media of the status folder, newest first: save copies an item into the saved folder, delete
 * removes that copy, a tap opens the item.
 */
public class RecentFragment extends Fragment implements MediaDeleter {

    /**
     * This tab code is handed to the image pager; SavedFragment uses 1.
     */
    public static final int IMAGE_TYPE = 0;

    public RecentImageAdapter adapter;
    public MediaPresenter controller;
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recent, container, false);
        // The presenter gets this fragment as its view. onCreateView must run before refresh or
        // any handler uses controller.
        controller = new MediaPresenter(this, new MediaPresenter.Model(getContext()));
        adapter = new RecentImageAdapter(getContext());
        // Each handler keeps this fragment and reads its controller, adapter and recyclerView only
        // when a click arrives.
        adapter.onSaveClick.subscribe(new SaveHandler(this));
        adapter.onDeleteClick.subscribe(new DeleteHandler(this));
        adapter.onItemClick.subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // An error on the click stream is wrapped and rethrown, so it surfaces as a crash
                // rather than being ignored.
                throw new IllegalStateException(e);
            }

            @Override
            public void onNext(Integer position) {
                // openItem indexes the list that refresh last set, so the position must match
                // adapter.items.
                SaverFragment.openItem(RecentFragment.this, adapter.items, position, IMAGE_TYPE);
            }
        });
        recyclerView = view.findViewById(R.id.recent_list);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
        // Fills the grid at once, so the tab shows the folder before any page change calls refresh
        // again.
        refresh();
        return view;
    }

    @Override
    public void refresh() {
        // Each call builds new MediaItem objects, so items kept from an earlier refresh are no
        // longer the ones in adapter.items.
        adapter.items = controller.model.list(MediaPresenter.Model.statusFolder(getContext()));
        adapter.notifyDataSetChanged();
    }

    /** Removes the item's saved copy, so its row offers saving again. */
    @Override
    public void onItemClick(Integer position, MediaItem item) {
        // deleteItem removes the copy and clears the flag. refresh then lists the folder again, so
        // the row's flag matches the files.
        controller.model.deleteItem(item);
        refresh();
    }

    /** Runs DeleteItemTask for a delete click: after the ad when one is shown, at once otherwise. */
    public static class DeleteHandler extends Subscriber<Integer> {
        public final RecentFragment fragment;

        public DeleteHandler(RecentFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            throw new IllegalStateException(e);
        }

        @Override
        public void onNext(Integer position) {
            DeleteItemTask task = new DeleteItemTask(this, position);
            // If the ad helper reports an ad for this activity, the task becomes the ad manager's
            // listener and waits for the ad callbacks. Otherwise onAdClosed is called directly, as
            // if an ad had just closed.
            if (NativeAdHelper.initAdsForActivity(fragment.getActivity(), true)) {
                MyApplication.adManager.setAdListener(task);
            } else {
                task.onAdClosed();
            }
        }
    }

    /**
     * Copies the clicked item off the main thread, showing the row's save progress meanwhile; then
     * SaveCompleteRunnable runs on the main thread.
     */
    public static class SaveHandler extends Subscriber<Integer> {
        public final RecentFragment fragment;

        public SaveHandler(RecentFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            throw new IllegalStateException(e);
        }

        @Override
        public void onNext(final Integer position) {
            // This requires the clicked row to be laid out, so that a view holder exists for the
            // position.
            final View itemView = fragment.recyclerView.findViewHolderForAdapterPosition(position).itemView;
            final View saveView = itemView.findViewById(R.id.save_image_view);
            final View progressBar = itemView.findViewById(R.id.progress_bar_for_save);
            // The save icon is swapped for the progress bar before the copy starts. On failure the
            // catch below swaps them back; on success SaveCompleteRunnable gets the row view.
            saveView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            final MediaItem item = fragment.adapter.getItem(position);
            // This handler is bound to the main looper, so the worker thread posts its results
            // back to the thread that may touch views.
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            // Each save click starts its own thread for the copy.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        fragment.controller.model.copy(item);
                        // This is posted only if copy returns without an exception. It carries the
                        // position and the row view captured at click time.
                        mainHandler.post(new SaveCompleteRunnable(SaveHandler.this, position, itemView));
                    } catch (IOException e) {
                        Log.e("SaveHandler", "could not save " + item.path, e);
                        // Puts the save icon back on the main thread, so the user can try saving
                        // again.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.GONE);
                                saveView.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }
            }).start();
        }
    }
}
