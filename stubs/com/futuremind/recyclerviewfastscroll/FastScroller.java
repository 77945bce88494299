// Stand-in for com.futuremind:recyclerviewfastscroll (not served): FastScroller.
package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Follows its RecyclerView: on every scroll its bubble shows the section title the adapter (a
 * SectionTitleProvider) gives for the first visible position.
 */
public class FastScroller extends LinearLayout {

    private final TextView bubble;
    private RecyclerView recyclerView;
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            updateBubble();
        }
    };

    public FastScroller(Context context) {
        this(context, null);
    }

    /**
     * The stub has only a text bubble and no handle, so nothing can be dragged to scroll the list,
     * unlike the library, whose handle drags the RecyclerView.
     */
    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        bubble = new TextView(context);
        addView(bubble);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener);
        updateBubble();
    }

    public void setBubbleTextAppearance(int textAppearanceResourceId) {
        TextViewCompat.setTextAppearance(bubble, textAppearanceResourceId);
    }

    private void updateBubble() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (!(adapter instanceof SectionTitleProvider) || adapter.getItemCount() == 0
                || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            bubble.setText(null);
            return;
        }
        int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        bubble.setText(((SectionTitleProvider) adapter).getSectionTitle(Math.max(0, position)));
    }
}
