/*
 * Shared data types for the image gallery: the MediaStore columns to query, albums with their
 * photo lists, and a static callback that MediaLoader checks before delivering results.
 */
package j.a.a.a.gallery;

import android.provider.MediaStore;

import java.util.ArrayList;

public class GalleryModel {

  /**
   * MediaLoader looks up each column by name, so reordering or extending this projection does not
   * shift its reads.
   */
  public static final String[] COLUMNS = {
      MediaStore.Images.Media._ID,
      MediaStore.Images.Media.BUCKET_ID,
      MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
      MediaStore.Images.Media.DATA,
      MediaStore.Images.Media.DATE_TAKEN,
      MediaStore.Images.Media.ORIENTATION
  };

  public static Callback listener;

  public interface Callback {
  }

  public static class Album {
    public ArrayList<PhotoItem> photos = new ArrayList<PhotoItem>();
    public int id;
    public String name;

    /**
     * The photo passed in is not stored; callers add photos to the photos list themselves.
     */
    public Album(int bucketId, String bucketName,
                 PhotoItem photoEntry) {
      id = bucketId;
      name = bucketName;
    }
  }

  public static class PhotoItem {
    public String path;
    /**
     * Only the path is kept; bucket id, image id, date and orientation are accepted and not
     * stored.
     */
    public PhotoItem(int bucketId, int imageId,
                     long dateTaken, String p, int o) {
      path = p;
    }
  }
}
