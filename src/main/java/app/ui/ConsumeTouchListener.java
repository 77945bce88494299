/*
 * Returning true from onTouch consumes every touch on the attached view; the constructor argument
 * is unused.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public class ConsumeTouchListener implements View.OnTouchListener {
    public ConsumeTouchListener(GalleryPhotosFragment galleryPhotosFragment) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
