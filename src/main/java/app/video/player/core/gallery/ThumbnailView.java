package app.video.player.core.gallery;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * One page of the photo pager: the photo, with a progress view over it until ThumbnailListener
 * hears how the load ended.
 */
public class ThumbnailView extends FrameLayout {
    public final ImageView thumbnail;
    public final ProgressBar progress;

    public ThumbnailView(Context context) {
        super(context);
        thumbnail = new ImageView(context);
        addView(thumbnail, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progress = new ProgressBar(context);
        addView(progress, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
