/*
 * RelativeLayout forced square: the width spec is passed for both dimensions, so an exact width of
 * 300 px also yields a height of 300 px.
 */
package videoplayer.matchchatdating.videodownloader.loan.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {
    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
