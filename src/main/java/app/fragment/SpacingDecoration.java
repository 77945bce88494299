/*
 * Gives every item in the grid a fixed offset of 25 pixels above and 20 pixels to the left, with
 * none on the right or bottom.
 */
package app.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingDecoration extends RecyclerView.ItemDecoration {

    public SpacingDecoration(PlaylistFragment fragment) {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
        RecyclerView parent, RecyclerView.State state) {
        outRect.top = 25;
        outRect.left = 20;
    }
}
