/*
 * Checks MainActivity's image tab, which lists photo albums read from the media host. The albums
 * arrive from a loader thread into the static GalleryPhotosFragment.albums, so each test clears
 * that field first and showGallery polls until it is set again. Rows are then read straight from
 * the list adapter and tapped to check the album activity that starts.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import host.MediaHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import videoplayer.matchchatdating.videodownloader.loan.R;
import videoplayer.matchchatdating.videodownloader.loan.ui.AlbumActivity;
import videoplayer.matchchatdating.videodownloader.loan.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class GalleryPhotosFragmentTest {

    @Before
    public void setUp() {
        MediaHost.install();
        // albums is static and outlives each test, so without this reset showGallery would stop
        // waiting at once on the previous test's result.
        GalleryPhotosFragment.albums = null;
    }

    /** MainActivity's image tab, after its MediaLoader thread has posted the albums. */
    public static GalleryPhotosFragment showGallery() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigation.setSelectedItemId(R.id.ic_image);
        shadowOf(Looper.getMainLooper()).idle();
        GalleryPhotosFragment fragment =
                (GalleryPhotosFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // Waits at most 1000 rounds of 10 ms, about 10 seconds, idling the main looper each round
        // so the loader's posted result gets delivered.
        for (int i = 0; i < 1000 && GalleryPhotosFragment.albums == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return fragment;
    }

    public static String cameraFolder() {
        // Ends in a slash so a file name can be appended to give a path inside the camera folder.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera/";
    }

    /** The camera album, "AllPhotos", the other bucket, with counts; a tap opens that album. */
    @Test
    public void listsAlbumsCameraFirstAndOpensTheTappedOne() throws Exception {
        MediaHost.addImage("/sdcard/Pictures/p1.jpg", "Pictures", 3000);
        MediaHost.addImage(cameraFolder() + "c1.jpg", "Camera", 2000);
        MediaHost.addImage("/sdcard/Pictures/p2.jpg", "Pictures", 1000);

        GalleryPhotosFragment fragment = showGallery();

        ListAdapter list = fragment.photoList.getAdapter();
        assertEquals(3, list.getCount());
        // Three images in two buckets: Camera with 1 comes first, then AllPhotos with the total of
        // 3, then Pictures with 2.
        String[][] expected = {{"Camera", "1"}, {"AllPhotos", "3"}, {"Pictures", "2"}};
        View row = null;
        for (int i = 0; i < expected.length; i++) {
            row = list.getView(i, null, fragment.photoList);
            assertEquals(expected[i][0], ((TextView) row.findViewById(R.id.album_name)).getText().toString());
            assertEquals(expected[i][1], ((TextView) row.findViewById(R.id.album_count)).getText().toString());
        }

        // row still holds the last view built by the loop, the Pictures row at position 2, which
        // is the row tapped here.
        fragment.photoList.performItemClick(row, 2, list.getItemId(2));

        Intent started = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(AlbumActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("Key_ID"));
        assertEquals("Pictures", started.getStringExtra("Key_Name"));
    }

    @Test
    public void showsNoPhotosWhenTheStoreHasNone() throws Exception {
        GalleryPhotosFragment fragment = showGallery();

        // With no images the list is empty and the empty view shows its text instead.
        assertEquals(0, fragment.photoList.getAdapter().getCount());
        assertEquals(View.VISIBLE, fragment.emptyView.getVisibility());
        assertEquals("NoPhotos", fragment.emptyView.getText().toString());
    }
}
