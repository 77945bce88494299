/*
 * Opens an album through the app's real screens and checks the photo pager it starts. The test
 * seeds the media host with two images in one Pictures album: a 7x5 PNG written to disk and a path
 * with no file. It opens that album, taps grid position 1 and starts the pager with the intent the
 * album fired. It then waits for each page to finish loading and checks which page shows the
 * bitmap and which shows the folder icon.
 */
package videoplayer.matchchatdating.videodownloader.loan.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import app.ui.GalleryPhotosFragment;
import app.video.player.core.gallery.ThumbnailView;
import host.MediaHost;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import videoplayer.matchchatdating.videodownloader.loan.R;

@RunWith(RobolectricTestRunner.class)
public class ViewPagerPhotoActivityTest {

    /**
     * The pager opens at the photo tapped in the album; each page shows its image once
     * Universal Image Loader has loaded it, or the folder icon when the file can't be read.
     */
    @Test
    public void pagesTheAlbumFromTheTappedPhoto() throws Exception {
        MediaHost.install();
        // Resets the static albums field before images are added, so state left by another test in
        // the same JVM does not carry over.
        GalleryPhotosFragment.albums = null;
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Pictures");
        dir.mkdirs();
        File photo = new File(dir, "p2.png");
        // A real 7x5 image, so the width of 7 checked at the end proves this file was decoded;
        // missing.png below never gets a file.
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", photo);
        // The assertions expect missing.png, with the larger third argument, at position 0 and the
        // real photo at position 1, the cell tapped.
        MediaHost.addImage(new File(dir, "missing.png").getPath(), "Pictures", 2000);
        MediaHost.addImage(photo.getPath(), "Pictures", 1000);

        AlbumActivity album = AlbumActivityTest.openAlbum(1);
        GridView grid = album.findViewById(R.id.album_grid);
        grid.performItemClick(null, 1, 1);
        Intent intent = shadowOf(album).getNextStartedActivity();
        ViewPagerPhotoActivity pager = Robolectric.buildActivity(ViewPagerPhotoActivity.class, intent).setup().get();

        ViewPager viewPager = pager.findViewById(R.id.vp_base_app);
        assertEquals(1, viewPager.getCurrentItem());
        assertEquals(2, viewPager.getChildCount());
        ThumbnailView shown = null, failed = null;
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            ThumbnailView page = (ThumbnailView) viewPager.getChildAt(i);
            // Loading finishes on other threads, so the loop sleeps 10 ms and drains the main
            // looper, up to 1000 times (about 10 s), until progress is hidden.
            for (int wait = 0; wait < 1000 && page.progress.getVisibility() != View.GONE; wait++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(View.GONE, page.progress.getVisibility());
            // The page whose left edge equals the pager's scroll offset is the current item.
            if (page.getLeft() == viewPager.getScrollX()) shown = page; else failed = page;
        }
        assertEquals(7, ((BitmapDrawable) shown.thumbnail.getDrawable()).getBitmap().getWidth());
        assertEquals(R.drawable.ic_video_folder, shadowOf(failed.thumbnail.getDrawable()).getCreatedFromResId());
    }
}
