/*
 * Lets the user reorder the queue by dragging rows and remove songs by swiping them, in both the
 * up panel's list and the queue screen's list. Each change is made on MainFragment.songList at the
 * index songIndex maps the row to, then saved through the QueueDatabase in adapter. While a row is
 * swiped, onChildDraw paints a red strip with a delete icon behind it, and for any drag it lifts
 * the row above its neighbours and moves it by the offset.
 */
package app.player.panel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.mainui.MainFragment;
import app.media.util.MediaHelper;
import app.player.actions.QueueDatabase;
import app.song.SongAdapter;
import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator;
import java.util.Collections;
import videoplayer.matchchatdating.videodownloader.loan.R;

public final class SwipeDeleteCallback extends ItemTouchHelper.SimpleCallback {
    /**
     * The queue store that saves the whole of MainFragment.songList after every move or swipe.
     */
    public final QueueDatabase adapter;
    public final Context context;

    public SwipeDeleteCallback(int dragDirs, int swipeDirs, QueueDatabase adapter, Context context) {
        super(dragDirs, swipeDirs);
        this.adapter = adapter;
        this.context = context;
    }

    /**
     * The row's index in MainFragment.songList: the up panel's list (SongAdapter) starts at the
     * current song, the queue screen's list (SongAdapter2) at the first.
     */
    public int songIndex(RecyclerView.ViewHolder viewHolder) {
        // With the current song at index 4, row 2 of the up panel maps to songList index 6, while
        // row 2 of the queue screen maps to index 2.
        return viewHolder.getAdapterPosition() + (viewHolder instanceof SongAdapter.SongViewHolder ? MainFragment.currentSongIndex : 0);
    }

    // A row dragged up or down swaps places with the row under it, and the queue is saved.
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        if (viewHolder instanceof SongAdapter.SongViewHolder) {
            // Up panel rows also index MainFragment.queueSongs directly by adapter position, so
            // that list is swapped as well to stay in step with songList.
            Collections.swap(MainFragment.queueSongs, viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }
        Collections.swap(MainFragment.songList, songIndex(viewHolder), songIndex(target));
        this.adapter.saveQueue(MainFragment.songList);
        // Only a move is reported, not a full rebind, so the dragged view keeps following the
        // finger. Returning true tells ItemTouchHelper the move was accepted.
        recyclerView.getAdapter().notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    // A row swiped away leaves the queue, which is saved and shown again.
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The index is computed while the holder still has its position: with the current song at
        // 4, swiping up panel row 1 removes songList index 5.
        MainFragment.songList.remove(songIndex(viewHolder));
        this.adapter.saveQueue(MainFragment.songList);
        MainFragment.songAdapter.notifyDataSetChanged();
        MediaHelper.reloadQueue();
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // The decorator here only holds the draw inputs and the icon and colour settings; the code
        // below reads its fields and does the drawing itself.
        RecyclerViewSwipeDecorator decorator = new RecyclerViewSwipeDecorator(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        decorator.swipeLeftActionIconId = R.drawable.delete;
        decorator.swipeRightActionIconId = R.drawable.delete;
        // Both directions get the same red and the same delete icon, so the two branches below
        // differ only in which edge they draw from.
        decorator.swipeRightBackgroundColor = decorator.swipeLeftBackgroundColor = ContextCompat.getColor(this.context, android.R.color.holo_red_dark);
        // Red background and delete icon behind the row while it is swiped
        try {
            // Only swipes are painted; during a reorder drag just the elevation and translation
            // below apply.
            if (decorator.actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                float swipeOffset = decorator.dX;
                Drawable icon;
                if (swipeOffset > 0.0F) {
                    // Clips to the strip the row has uncovered: a row spanning 0 to 1080 swiped
                    // 300 px right clips to 0..300, so nothing is painted under the row itself.
                    decorator.canvas.clipRect(decorator.viewHolder.itemView.getLeft(), decorator.viewHolder.itemView.getTop(),
                            decorator.viewHolder.itemView.getLeft() + (int) decorator.dX, decorator.viewHolder.itemView.getBottom());
                    if (decorator.swipeRightBackgroundColor != 0) {
                        ColorDrawable background = new ColorDrawable(decorator.swipeRightBackgroundColor);
                        background.setBounds(decorator.viewHolder.itemView.getLeft(), decorator.viewHolder.itemView.getTop(),
                                decorator.viewHolder.itemView.getLeft() + (int) decorator.dX, decorator.viewHolder.itemView.getBottom());
                        background.draw(decorator.canvas);
                    }
                    // The icon appears only once the offset passes decorator.iconHorizontalMargin, and it is inset
                    // from the edge by that same amount.
                    if (decorator.swipeRightActionIconId != 0 && decorator.dX > decorator.iconHorizontalMargin) {
                        Context iconContext = decorator.recyclerView.getContext();
                        icon = iconContext.getDrawable(decorator.swipeRightActionIconId);
                        if (icon != null) {
                            int halfHeight = icon.getIntrinsicHeight() / 2;
                            int top = decorator.viewHolder.itemView.getTop();
                            // Centres the icon vertically: for a row from 200 to 360 and a 48 px
                            // icon, iconTop = 160/2 - 24 + 200 = 256, so the icon spans 256..304
                            // around the centre 280.
                            int iconTop = (decorator.viewHolder.itemView.getBottom() - decorator.viewHolder.itemView.getTop()) / 2 - halfHeight + top;
                            icon.setBounds(decorator.viewHolder.itemView.getLeft() + decorator.iconHorizontalMargin, iconTop,
                                    decorator.viewHolder.itemView.getLeft() + decorator.iconHorizontalMargin + icon.getIntrinsicWidth(),
                                    icon.getIntrinsicHeight() + iconTop);
                            icon.draw(decorator.canvas);
                        }
                    }
                } else if (swipeOffset < 0.0F) {
                    // A left swipe has negative dX, so right + dX is the strip's left edge: with
                    // right at 1080 and dX at -300, the strip spans 780..1080.
                    decorator.canvas.clipRect(decorator.viewHolder.itemView.getRight() + (int) decorator.dX, decorator.viewHolder.itemView.getTop(),
                            decorator.viewHolder.itemView.getRight(), decorator.viewHolder.itemView.getBottom());
                    if (decorator.swipeLeftBackgroundColor != 0) {
                        ColorDrawable background = new ColorDrawable(decorator.swipeLeftBackgroundColor);
                        background.setBounds(decorator.viewHolder.itemView.getRight() + (int) decorator.dX, decorator.viewHolder.itemView.getTop(),
                                decorator.viewHolder.itemView.getRight(), decorator.viewHolder.itemView.getBottom());
                        background.draw(decorator.canvas);
                    }
                    decorator.viewHolder.itemView.getRight();
                    // Mirror of the right-swipe threshold: the icon appears once dX falls below
                    // minus the margin.
                    if (decorator.swipeLeftActionIconId != 0 && decorator.dX < -decorator.iconHorizontalMargin) {
                        Context iconContext = decorator.recyclerView.getContext();
                        icon = iconContext.getDrawable(decorator.swipeLeftActionIconId);
                        if (icon != null) {
                            int halfHeight = icon.getIntrinsicHeight() / 2;
                            int top = decorator.viewHolder.itemView.getTop();
                            int iconTop = (decorator.viewHolder.itemView.getBottom() - decorator.viewHolder.itemView.getTop()) / 2 - halfHeight + top;
                            // The width is taken as twice half the icon's height, so the icon is
                            // drawn square and right-aligned at the margin from the row's right
                            // edge.
                            icon.setBounds(decorator.viewHolder.itemView.getRight() - decorator.iconHorizontalMargin - halfHeight * 2, iconTop,
                                    decorator.viewHolder.itemView.getRight() - decorator.iconHorizontalMargin, icon.getIntrinsicHeight() + iconTop);
                            icon.draw(decorator.canvas);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // A drawing failure that throws an Exception is logged, and the elevation and
            // translation below still run, so the row keeps moving.
            Log.e(RecyclerViewSwipeDecorator.class.getName(), ex.getMessage());
        }
        View itemView = viewHolder.itemView;
        // Lift the active row above its siblings, remembering its original elevation
        if (isCurrentlyActive) {
            // The tag stores the elevation from before the lift. Once it is set, later draw calls
            // skip this block, so the row is raised only once.
            Object originalElevation = itemView.getTag(R.id.item_touch_helper_previous_elevation);
            if (originalElevation == null) {
                originalElevation = itemView.getElevation();
                float maxElevation = 0.0F;
                int childCount = recyclerView.getChildCount();

                for (int index = 0; index < childCount; ++index) {
                    View eachChild = recyclerView.getChildAt(index);
                    if (eachChild != itemView) {
                        float z = eachChild.getElevation();
                        if (z > maxElevation) {
                            maxElevation = z;
                        }
                    }
                }

                // Raises the row one above its highest sibling: if the others reach 4 at most, the
                // row goes to 5 and draws over all of them.
                float newElevation = maxElevation + 1.0F;
                itemView.setElevation(newElevation);
                itemView.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
            }
        }
        // Applied last for both swipes and drags, so the row moves with the finger while the
        // painted strip shows behind it.
        itemView.setTranslationX(dX);
        itemView.setTranslationY(dY);

    }

}
