// Stand-in for com.sothree.slidinguppanel:library 3.4.0 (its classes need android.support): SlidingUpPanelLayout.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Two children: the main content above and the sliding panel. Collapsed, the panel shows its top
 * 68 dp (the library's default panel height) under the content; expanded, it covers the layout.
 * A state change moves it at once and tells the slide listeners the new offset (0 collapsed, 1
 * expanded).
 */
public class SlidingUpPanelLayout extends ViewGroup {

    /**
     * Only two states here; the library's PanelState also has ANCHORED, HIDDEN and DRAGGING.
     */
    public enum PanelState { EXPANDED, COLLAPSED }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    private final List<PanelSlideListener> panelSlideListeners = new ArrayList<>();
    private final int panelHeight;
    private PanelState slideState = PanelState.COLLAPSED;
    private View scrollableView;
    private ScrollableViewHelper scrollableViewHelper = new ScrollableViewHelper();

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed at 68 dp and the attributes are ignored, unlike the library, which reads the panel
        // height from umanoPanelHeight in the layout.
        panelHeight = (int) (68 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        synchronized (panelSlideListeners) {
            panelSlideListeners.add(listener);
        }
    }

    public void removePanelSlideListener(PanelSlideListener listener) {
        synchronized (panelSlideListeners) {
            panelSlideListeners.remove(listener);
        }
    }

    public PanelState getPanelState() {
        return slideState;
    }

    public void setPanelState(PanelState state) {
        if (state == null || state == slideState) {
            return;
        }
        PanelState previous = slideState;
        slideState = state;
        requestLayout();
        View panel = getChildAt(1);
        // The panel jumps at once and listeners get a single offset of 0 or 1, unlike the library,
        // which animates the slide and reports every offset along the way.
        float offset = state == PanelState.EXPANDED ? 1f : 0f;
        List<PanelSlideListener> listeners;
        synchronized (panelSlideListeners) {
            listeners = new ArrayList<>(panelSlideListeners);
        }
        for (PanelSlideListener listener : listeners) {
            listener.onPanelSlide(panel, offset);
        }
        for (PanelSlideListener listener : listeners) {
            listener.onPanelStateChanged(panel, previous, state);
        }
    }

    public void setScrollableView(View scrollableView) {
        this.scrollableView = scrollableView;
    }

    public void setScrollableViewHelper(ScrollableViewHelper helper) {
        scrollableViewHelper = helper;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        if (getChildCount() > 0) {
            getChildAt(0).measure(childWidthSpec,
                    MeasureSpec.makeMeasureSpec(Math.max(0, height - panelHeight), MeasureSpec.EXACTLY));
        }
        if (getChildCount() > 1) {
            getChildAt(1).measure(childWidthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (getChildCount() > 0) {
            getChildAt(0).layout(0, 0, width, Math.max(0, height - panelHeight));
        }
        if (getChildCount() > 1) {
            int top = slideState == PanelState.EXPANDED ? 0 : height - panelHeight;
            getChildAt(1).layout(0, top, width, top + height);
        }
    }
}
