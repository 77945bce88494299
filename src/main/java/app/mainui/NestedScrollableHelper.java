/*
 * Tells the sliding-up panel how far its NestedScrollView is scrolled from the top, or how much
 * content remains below. A null scroll view reports 0.
 */
package app.mainui;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.sothree.slidinguppanel.ScrollableViewHelper;

public class NestedScrollableHelper extends ScrollableViewHelper {

    public NestedScrollView scrollView;

    public NestedScrollableHelper(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public int getScrollableViewScrollPosition(View panel, boolean fromTop) {

        if (scrollView == null)
            return 0;

        if (fromTop)
            return scrollView.getScrollY();
        else {
            // For example, content bottom 2000, view height 800 and scrollY 500 give 2000 - (800 +
            // 500) = 700 px still below.
            int totalHeight = scrollView.getChildAt(0).getBottom();
            int scrollHeight = scrollView.getHeight();
            int scrollTop = scrollView.getScrollY();
            return totalHeight - (scrollHeight + scrollTop);
        }
    }
}
