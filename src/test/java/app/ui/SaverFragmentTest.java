/*
 * Checks the status saver screen: SaverFragment holds a pager with a recent tab listing media
 * files from a status folder and a saved tab listing copies in the app's saved folder. Each test
 * writes small files with set modification times, hosts the fragment in a bare AppCompatActivity,
 * and then reads the tabs' adapters and row views or clicks rows. Saving, deleting, selection and
 * opening items are judged by the icons a row shows, the files on disk, and the activity or pager
 * that opens.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.gallery.ui.ImageFragment;
import app.gallery.ui.ImagePagerFragment;
import app.presenter.MediaPresenter;
import j.a.a.a.gallery.MediaItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import videoplayer.matchchatdating.videodownloader.loan.R;
import videoplayer.matchchatdating.videodownloader.loan.ui.VideoPlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class SaverFragmentTest {

    private File statusFolder;
    private File savedFolder;
    private AppCompatActivity activity;
    private SaverFragment saver;

    @Before
    public void setUp() throws IOException {
        // The default status folder under external storage;
        // statusFolderSettingChoosesTheFolderListed points the screen elsewhere through a
        // preference.
        statusFolder = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        statusFolder.mkdirs();
        savedFolder = new MediaPresenter.Model(RuntimeEnvironment.getApplication()).savedFolder;
        put(statusFolder, "a.jpg", 1000);
        put(statusFolder, "b.mp4", 3000);
        put(statusFolder, "c.png", 2000);
        put(statusFolder, ".nomedia", 4000);
    }

    private static File put(File folder, String name, long seconds) throws IOException {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Each file's contents name it, so a copy can be matched to its source by reading it.
            out.write(("bytes of " + name).getBytes());
        }
        // Times are given in seconds and stored in milliseconds, so 1000 becomes 1000000.
        file.setLastModified(seconds * 1000);
        return file;
    }

    private void start() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        saver = new SaverFragment();
        // commitNow attaches the fragment before returning, and the idle runs the work it posts,
        // so the tabs exist when a test looks them up.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, saver).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Fragment> T tab(Class<T> type) {
        for (Fragment f : saver.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type);
    }

    private static List<String> names(List<MediaItem> items) {
        List<String> names = new ArrayList<>();
        for (MediaItem item : items) {
            names.add(item.name);
        }
        return names;
    }

    private View recentRow(int position, int id) {
        return tab(RecentFragment.class).recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private SavedFragment showSavedTab() {
        ((ViewPager) saver.getView().findViewById(R.id.saver_pager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        return tab(SavedFragment.class);
    }

    private View savedRow(SavedFragment saved, int position) {
        // Idles first so the list reflects changes made by the previous click.
        shadowOf(Looper.getMainLooper()).idle();
        return ((androidx.recyclerview.widget.RecyclerView) saved.getView().findViewById(R.id.saved_list))
                .findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void recentListsStatusMediaNewestFirstWithVideosPinned() {
        start();
        RecentFragment recent = tab(RecentFragment.class);
        // .nomedia is left out although it is newest, and the rest run newest first: b.mp4 at 3000
        // s, c.png at 2000, a.jpg at 1000.
        assertEquals(Arrays.asList("b.mp4", "c.png", "a.jpg"), names(recent.adapter.items));
        // The video row shows a play icon; the image row hides it and offers saving.
        assertEquals(View.VISIBLE, recentRow(0, R.id.play_image_view).getVisibility());
        assertEquals(View.GONE, recentRow(1, R.id.play_image_view).getVisibility());
        assertEquals(View.VISIBLE, recentRow(1, R.id.save_image_view).getVisibility());
    }

    @Test
    public void statusFolderSettingChoosesTheFolderListed() throws IOException {
        File other = new File(Environment.getExternalStorageDirectory(), "Other");
        other.mkdirs();
        put(other, "z.jpg", 10);
        // commit writes the preference synchronously, before start creates the fragment that lists
        // the folder.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(MediaPresenter.Model.STATUS_FOLDER, other.getPath()).commit();
        start();
        assertEquals(Arrays.asList("z.jpg"), names(tab(RecentFragment.class).adapter.items));
    }

    @Test
    public void saveCopiesTheFileTurnsTheIconToDeleteAndSavedTabListsIt() throws Exception {
        start();
        recentRow(1, R.id.save_image_view).performClick();
        // Polls up to 200 rounds of 10 ms, about 2 seconds, idling the looper each time, until the
        // row's delete icon appears.
        for (int i = 0; i < 200 && recentRow(1, R.id.delete_image_view).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, recentRow(1, R.id.delete_image_view).getVisibility());
        assertEquals(View.GONE, recentRow(1, R.id.save_image_view).getVisibility());
        assertEquals(View.GONE, recentRow(1, R.id.progress_bar_for_save).getVisibility());
        // The saved copy keeps the file name and the source's bytes.
        assertEquals("bytes of c.png", new String(Files.readAllBytes(new File(savedFolder, "c.png").toPath())));

        assertEquals(Arrays.asList("c.png"), names(showSavedTab().adapter.items));
    }

    @Test
    public void deleteRemovesTheSavedCopyAndOffersSavingAgain() throws IOException {
        // A file of the same name in the saved folder is enough for row 1, c.png, to start in the
        // saved state showing the delete icon.
        File copy = put(savedFolder, "c.png", 2000);
        start();
        assertEquals(View.VISIBLE, recentRow(1, R.id.delete_image_view).getVisibility());
        recentRow(1, R.id.delete_image_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting removes only the copy; the status file stays and the row offers saving again.
        assertFalse(copy.exists());
        assertTrue(new File(statusFolder, "c.png").exists());
        assertEquals(View.VISIBLE, recentRow(1, R.id.save_image_view).getVisibility());
    }

    @Test
    public void longPressStartsSelectionTapsToggleAndClearingTheLastEndsIt() throws IOException {
        // s2 is newer, so the saved list shows s2 at position 0 and s1 at position 1.
        put(savedFolder, "s1.jpg", 1);
        put(savedFolder, "s2.jpg", 2);
        start();
        SavedFragment saved = showSavedTab();
        View deleteButton = saved.getView().findViewById(R.id.delete_selected);
        assertEquals(View.GONE, deleteButton.getVisibility());

        // A long press enters selection mode with that row selected and shows the delete button.
        savedRow(saved, 0).performLongClick();
        assertTrue(saved.adapter.selectionMode);
        assertEquals(Arrays.asList(0), saved.adapter.selectedPositions);
        assertEquals(View.VISIBLE, deleteButton.getVisibility());

        // In selection mode a tap toggles its row; deselecting the last selected row leaves
        // selection mode and hides the button.
        savedRow(saved, 1).performClick();
        assertEquals(Arrays.asList(0, 1), saved.adapter.selectedPositions);
        savedRow(saved, 0).performClick();
        assertEquals(Arrays.asList(1), saved.adapter.selectedPositions);
        savedRow(saved, 1).performClick();
        assertFalse(saved.adapter.selectionMode);
        assertEquals(View.GONE, deleteButton.getVisibility());
    }

    @Test
    public void selectedSavedItemsCanBeDeleted() throws IOException {
        File s1 = put(savedFolder, "s1.jpg", 1);
        File s2 = put(savedFolder, "s2.jpg", 2);
        start();
        SavedFragment saved = showSavedTab();
        savedRow(saved, 0).performLongClick();
        saved.getView().findViewById(R.id.delete_selected).performClick();
        // Row 0 is the newer s2, so only it is deleted and the list keeps s1.
        assertFalse(s2.exists());
        assertTrue(s1.exists());
        assertEquals(Arrays.asList("s1.jpg"), names(saved.adapter.items));
        assertFalse(saved.adapter.selectionMode);
    }

    @Test
    public void imageTapOpensThePagerOnThatItem() {
        start();
        RecentFragment recent = tab(RecentFragment.class);
        // Row 2 is a.jpg, the oldest file; tapping it opens the image pager inside the recent tab.
        recent.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImagePagerFragment pager = (ImagePagerFragment) recent.getChildFragmentManager().getFragments().get(0);
        assertEquals(2, ((ViewPager) pager.getView()).getCurrentItem());
        // The page whose menu is visible is taken as the current one.
        for (Fragment page : pager.getChildFragmentManager().getFragments()) {
            if (page.isMenuVisible()) {
                assertEquals("a.jpg", ((ImageFragment) page).imageData.name);
                assertEquals(RecentFragment.IMAGE_TYPE, ((ImageFragment) page).imageType);
                return;
            }
        }
        throw new AssertionError("no current page");
    }

    @Test
    public void videoTapPlaysInVideoPlayerActivity() {
        start();
        // Row 0 is b.mp4, a video, which opens VideoPlayerActivity with its full path instead of
        // the pager.
        tab(RecentFragment.class).recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(new File(statusFolder, "b.mp4").getPath(), started.getStringExtra("VideoPath"));
    }
}
