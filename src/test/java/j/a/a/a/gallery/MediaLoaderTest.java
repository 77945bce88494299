/*
 * Tests the gallery's image loader and the parcel form of MediaItem. The load helper clears the
 * shared static album list and installs a listener wrapped around a new gallery fragment. It then
 * runs the loader on the test thread and drains the main looper before reading the static field
 * back. The ordering test inserts photos out of date order and checks the album order, the order
 * of photos inside each album, and that a row with an empty path is dropped.
 */
package j.a.a.a.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.provider.MediaStore;

import app.ui.FragmentCallback;
import app.ui.GalleryPhotosFragment;
import host.MediaHost;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaLoaderTest {

    private static ArrayList<GalleryModel.Album> load() {
        // Cleared so that a list left by an earlier test cannot satisfy the assertions.
        GalleryPhotosFragment.albums = null;
        // GalleryModel.listener is static, so each load replaces whatever listener an earlier test
        // installed.
        GalleryModel.listener = new FragmentCallback(new GalleryPhotosFragment());
        new MediaLoader().run();
        // Drains work the loader posted to the main looper before the result is read.
        shadowOf(Looper.getMainLooper()).idle();
        return GalleryPhotosFragment.albums;
    }

    /**
     * The camera album leads even with the oldest photo; "AllPhotos" follows with every photo newest
     * first; the other buckets follow by their newest photo; a row without a path is in no album.
     */
    @Test
    public void ordersCameraThenAllPhotosThenBucketsByNewestPhoto() {
        MediaHost.install();
        // The camera photo goes under the public DCIM/Camera folder. It is given the oldest
        // datetaken (1000) but is still expected first.
        String camera = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath()
                + "/Camera/c.jpg";
        // Inserted out of datetaken order (4000, 5000, 2000) so the result depends on sorting, not
        // on insertion order.
        MediaHost.addImage("/sdcard/Old/o2.jpg", "Old", 4000);
        MediaHost.addImage("/sdcard/New/n.jpg", "New", 5000);
        MediaHost.addImage("/sdcard/Old/o1.jpg", "Old", 2000);
        MediaHost.addImage(camera, "Camera", 1000);
        // Inserted directly with an empty _data and its own bucket. It appears in neither the four
        // albums nor the four photos of AllPhotos, even though its datetaken of 6000 is the
        // newest.
        ContentValues noPath = new ContentValues();
        noPath.put("_data", "");
        noPath.put("bucket_id", 7);
        noPath.put("bucket_display_name", "Empty");
        noPath.put("datetaken", 6000);
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, noPath);

        ArrayList<GalleryModel.Album> albums = load();

        assertEquals(4, albums.size());
        assertEquals("Camera", albums.get(0).name);
        assertEquals(camera, albums.get(0).photos.get(0).path);
        assertEquals("AllPhotos", albums.get(1).name);
        // Ordered by datetaken: 5000, 4000, 2000, 1000.
        String[] newestFirst = {"/sdcard/New/n.jpg", "/sdcard/Old/o2.jpg", "/sdcard/Old/o1.jpg", camera};
        assertEquals(newestFirst.length, albums.get(1).photos.size());
        for (int i = 0; i < newestFirst.length; i++) {
            assertEquals(newestFirst[i], albums.get(1).photos.get(i).path);
        }
        // New's newest photo (5000) beats Old's newest (4000), so New comes first.
        assertEquals("New", albums.get(2).name);
        assertEquals("Old", albums.get(3).name);
        assertEquals("/sdcard/Old/o2.jpg", albums.get(3).photos.get(0).path);
        assertEquals(2, albums.get(3).photos.size());
    }

    @Test
    public void aPinnedItemStaysPinnedThroughAParcel() {
        Parcel parcel = Parcel.obtain();
        new MediaItem("a.mp4", "/s/a.mp4", 5, false, true).writeToParcel(parcel, 0);
        // Rewinds the parcel so CREATOR reads from the first written byte.
        parcel.setDataPosition(0);
        assertTrue(MediaItem.CREATOR.createFromParcel(parcel).pinned);
        parcel.recycle();
    }
}
