// Stand-in for it.xabaras.android.recyclerview:swipedecorator (not served): RecyclerViewSwipeDecorator,
// holding the fields SwipeDeleteCallback uses (it draws with them itself).
package it.xabaras.android.recyclerview.swipedecorator;

import android.graphics.Canvas;
import android.util.TypedValue;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewSwipeDecorator {
    /** Canvas, RecyclerView and row being swiped, the horizontal offset and the action state. */
    public Canvas a;
    public RecyclerView b;
    public RecyclerView.ViewHolder c;
    public float d;
    public int e;
    /** Background colour and icon for a swipe to the left (f, g) and to the right (h, i); 0 is none. */
    public int f;
    public int g;
    public int h;
    public int i;
    /** Horizontal icon margin in pixels, 16 dp by default. */
    public int j;

    public RecyclerViewSwipeDecorator(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
               int actionState, boolean isCurrentlyActive) {
        a = canvas;
        b = recyclerView;
        c = viewHolder;
        d = dX;
        e = actionState;
        j = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                recyclerView.getContext().getResources().getDisplayMetrics());
    }
}
