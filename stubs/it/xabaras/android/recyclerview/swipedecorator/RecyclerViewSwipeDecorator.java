// Stand-in for it.xabaras.android.recyclerview:swipedecorator (not served): RecyclerViewSwipeDecorator,
// holding the fields SwipeDeleteCallback uses (it draws with them itself).
package it.xabaras.android.recyclerview.swipedecorator;

import android.graphics.Canvas;
import android.util.TypedValue;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewSwipeDecorator {
    /** Canvas, RecyclerView and row being swiped, the horizontal offset and the action state. */
    public Canvas canvas;
    public RecyclerView recyclerView;
    public RecyclerView.ViewHolder viewHolder;
    public float dX;
    public int actionState;
    /** Background colour and icon for a swipe to the left and to the right; 0 is none. */
    public int swipeLeftBackgroundColor;
    public int swipeLeftActionIconId;
    public int swipeRightBackgroundColor;
    public int swipeRightActionIconId;
    /** Horizontal icon margin in pixels, 16 dp by default. */
    public int iconHorizontalMargin;

    public RecyclerViewSwipeDecorator(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                      float dX, float dY, int actionState, boolean isCurrentlyActive) {
        this.canvas = canvas;
        this.recyclerView = recyclerView;
        this.viewHolder = viewHolder;
        this.dX = dX;
        this.actionState = actionState;
        iconHorizontalMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                recyclerView.getContext().getResources().getDisplayMetrics());
    }
}
