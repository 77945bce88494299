package app.mainui;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import c.i.a.a_2;

public class NestedScrollableHelper extends a_2 {

    public NestedScrollView scrollView;

    public NestedScrollableHelper(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public int a(View panel, boolean fromTop) {

        if (scrollView == null)
            return 0;

        if (fromTop)
            return scrollView.getScrollY();
        else {
            int totalHeight = scrollView.getChildAt(0).getBottom();
            int scrollHeight = scrollView.getHeight();
            int scrollTop = scrollView.getScrollY();
            return totalHeight - (scrollHeight + scrollTop);
        }
    }
}
