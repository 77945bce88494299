// Stand-in for com.sothree.slidinguppanel:library 3.4.0 (its classes need android.support): ScrollableViewHelper.
package com.sothree.slidinguppanel;

import android.view.View;

/** Tells the panel how far its scrollable view is scrolled from the top (or from the bottom). */
public class ScrollableViewHelper {
    public int getScrollableViewScrollPosition(View scrollableView, boolean isSlidingUp) {
        return scrollableView == null ? 0 : scrollableView.getScrollY();
    }
}
