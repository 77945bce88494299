package j.a.a.a.gallery;

import android.graphics.Bitmap;
import android.view.View;

import videoplayer.matchchatdating.videodownloader.loan.R;

/**
 * Image-load callbacks for one thumbnail. a shows the loaded bitmap, b shows the folder icon, and
 * both hide the progress view.
 */
public class ThumbnailListener extends c.h.a.b.r.b_2 {

  public final ThumbnailHost holder;

  public ThumbnailListener(ThumbnailHost initHolder) {
    holder = initHolder;
  }

  @Override
  public void a(String imageUri, View view, Bitmap loadedImage) {
    holder.thumbnail.setImageBitmap(loadedImage);
    holder.progress.setVisibility(View.GONE);
  }

  @Override
  public void b(String imageUri, View view, c.h.a.b.m.b_2 failReason) {
    holder.thumbnail.setImageDrawable(
      holder.getResources().getDrawable(R.drawable.ic_video_folder));
    holder.progress.setVisibility(View.GONE);
  }
}
