/*
 * Gives each grid cell offsets so that columns share a fixed 50-pixel gap and stay the same width.
 * The left and right insets are split by column, and only the first row gets a top inset.
 */
package app.player.panel;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        // Fixed spacing in pixels; the constructor's spacing argument is not used
        int spacing = 50;
        // With spanCount 3, the left/right insets work out to 50/16, 34/33 and 17/50 for columns 0
        // to 2. Each pair of neighbouring insets adds up to 50 (16+34, 33+17). spanCount must be
        // non-zero because it is divided by.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;

        if (position < spanCount) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
