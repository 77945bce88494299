package j.a.a.a.gallery;

import android.graphics.Bitmap;
import android.view.View;

import app.video.player.core.gallery.ThumbnailView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import videoplayer.matchchatdating.videodownloader.loan.R;

/**
 * Image-load callbacks for one thumbnail. onLoadingComplete shows the loaded bitmap, onLoadingFailed shows the folder icon, and
 * both hide the progress view.
 */
public class ThumbnailListener extends SimpleImageLoadingListener {

  public final ThumbnailView holder;

  public ThumbnailListener(ThumbnailView initHolder) {
    holder = initHolder;
  }

  @Override
  public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    holder.thumbnail.setImageBitmap(loadedImage);
    holder.progress.setVisibility(View.GONE);
  }

  @Override
  public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    holder.thumbnail.setImageDrawable(
      holder.getResources().getDrawable(R.drawable.ic_video_folder));
    holder.progress.setVisibility(View.GONE);
  }
}
