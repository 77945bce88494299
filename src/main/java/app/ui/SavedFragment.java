/*
 * Builds the Saved tab's two-column grid over the app's saved folder. Taps go to SelectHandler,
 * whose task runs after the ad or at once. When the adapter enters or leaves selection mode, the
 * delete button is shown or hidden. The button deletes each selected item's file, leaves selection
 * mode and lists the folder again.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import rx.Subscriber;

import app.ads.NativeAdHelper;
import app.gallery.adapter.SavedImageAdapter;
import app.presenter.MediaPresenter;
import app.presenter.MediaSelector;
import j.a.a.a.gallery.MediaItem;

import videoplayer.matchchatdating.videodownloader.loan.R;
import videoplayer.matchchatdating.videodownloader.loan.ui.MyApplication;

/**
 * The saved folder, newest first. A tap opens an item; a long press starts selection mode with
 * that item selected, in which taps toggle items and the selected ones can be deleted.
 */
public class SavedFragment extends Fragment implements MediaSelector {

    /**
     * This tab code is passed to the image pager; RecentFragment uses 0.
     */
    public static final int IMAGE_TYPE = 1;

    public SavedImageAdapter adapter;
    public MediaPresenter controller;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_saved, container, false);
        controller = new MediaPresenter(this, new MediaPresenter.Model(getContext()));
        adapter = new SavedImageAdapter(getContext());
        adapter.itemClicks.subscribe(new SelectHandler(this));
        final View deleteButton = view.findViewById(R.id.delete_selected);
        adapter.selectionModeChanges.subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                throw new IllegalStateException(e);
            }

            @Override
            public void onNext(Boolean enabled) {
                // The delete button is visible exactly while the adapter is in selection mode.
                deleteButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items are looked up by position before any refresh, so the positions must still
                // match adapter.items. The listed folder is the saved folder, so deleteItem
                // removes the listed file itself.
                for (Integer position : adapter.selectedPositions) {
                    controller.model.deleteItem(adapter.getItem(position));
                }
                // Selection mode ends first, then refresh lists the folder again and the deleted
                // files drop out of the grid.
                adapter.setSelectionMode(false);
                refresh();
            }
        });
        final RecyclerView recyclerView = view.findViewById(R.id.saved_list);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
        // The adapter reports only taps, so the rows get their long press here.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View row) {
                // A listener is set on every attach, so a recycled row gets a new one that
                // replaces the old.
                row.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View row) {
                        adapter.setSelectionMode(true);
                        // The position is read from the row when it is pressed, not when it
                        // attached, so it stays correct after the row is rebound.
                        adapter.toggleSelection(recyclerView.getChildAdapterPosition(row));
                        // Returning true consumes the press, so no tap follows it.
                        return true;
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View row) {
            }
        });
        refresh();
        return view;
    }

    @Override
    public void refresh() {
        // Lists the saved folder itself, so each item found has its selected flag set: its copy is
        // the file.
        adapter.items = controller.model.list(controller.model.savedFolder);
        adapter.notifyDataSetChanged();
    }

    /** A tap outside selection mode opens the item. */
    @Override
    public void onItemClick(Integer position, MediaItem item) {
        // A video starts the player; an image opens the pager at this position with tab code 1.
        SaverFragment.openItem(this, adapter.items, position, IMAGE_TYPE);
    }

    /** Runs SelectItemTask for a tap: after the ad when one is shown, at once otherwise. */
    public static class SelectHandler extends Subscriber<Integer> {
        public final SavedFragment fragment;

        public SelectHandler(SavedFragment fragment) {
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
            // This follows the Recent tab's delete. If there is an ad, the task waits as the ad
            // manager's listener; if not, onAdClosed runs now.
            SelectItemTask task = new SelectItemTask(this, position);
            if (NativeAdHelper.initAdsForActivity(fragment.getActivity(), true)) {
                MyApplication.adManager.setAdListener(task);
            } else {
                task.onAdClosed();
            }
        }
    }
}
