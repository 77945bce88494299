/*
 * Tells the playlist grid how many of its three columns each item spans, based on the item's view
 * type from the fragment's adapter.
 */
package app.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final PlaylistFragment fragment;

    public GridSpanSizeLookup(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int i) {
        // View type 0 fills a whole row of the three-span grid. Type 1 takes one span, so three
        // such items sit side by side.
        switch (fragment.adapter.getItemViewType(i)) {
            case 0:
                return 3;
            case 1:
                return 1;
            default: return -1;
        }
    }
}
