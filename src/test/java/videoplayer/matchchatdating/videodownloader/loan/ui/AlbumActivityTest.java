/*
 * Tests the album screen that the gallery's image tab opens. openAlbum taps a gallery row and
 * starts AlbumActivity with the intent that tap produced, the way the system would. The test seeds
 * a camera photo and two Pictures photos, opens the third row, and checks the album title, the
 * grid size, and the extras passed to the photo pager.
 */
package videoplayer.matchchatdating.videodownloader.loan.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import app.ui.GalleryPhotosFragment;
import app.ui.GalleryPhotosFragmentTest;
import host.MediaHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import videoplayer.matchchatdating.videodownloader.loan.R;

@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {

    /** The album screen the image tab opens for the row tapped. */
    static AlbumActivity openAlbum(int row) throws InterruptedException {
        GalleryPhotosFragment gallery = GalleryPhotosFragmentTest.showGallery();
        // No view is passed, and the position and id are both the row index.
        gallery.photoList.performItemClick(null, row, row);
        Intent intent = shadowOf(gallery.getActivity()).getNextStartedActivity();
        // The activity is built with the exact intent the gallery produced, so it reads the same
        // extras as on a device.
        return Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
    }

    /** The tapped album's photos in a grid; a photo tap opens the pager at that photo. */
    @Test
    public void showsTheAlbumsPhotosAndOpensTheTappedOne() throws Exception {
        MediaHost.install();
        // Cleared so that the gallery reloads from the media store instead of reusing albums from
        // an earlier test.
        GalleryPhotosFragment.albums = null;
        // The rows come out as Camera, AllPhotos, then Pictures, so row 2 is the Pictures album
        // with its two photos.
        MediaHost.addImage(GalleryPhotosFragmentTest.cameraFolder() + "c1.jpg", "Camera", 3000);
        MediaHost.addImage("/sdcard/Pictures/p1.jpg", "Pictures", 2000);
        MediaHost.addImage("/sdcard/Pictures/p2.jpg", "Pictures", 1000);

        AlbumActivity album = openAlbum(2);

        assertEquals("Pictures", ((TextView) album.findViewById(R.id.album_title)).getText().toString());
        GridView grid = album.findViewById(R.id.album_grid);
        assertEquals(2, grid.getAdapter().getCount());
        // Taps the second photo in the grid. Both the position and the id are 1.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);

        Intent started = shadowOf(album).getNextStartedActivity();
        assertEquals(ViewPagerPhotoActivity.class.getName(), started.getComponent().getClassName());
        // The folder_name extra carries the album's row index as an int, not the album's name.
        assertEquals(2, started.getIntExtra("folder_name", -1));
        assertEquals(1, started.getIntExtra("position", -1));
    }
}
