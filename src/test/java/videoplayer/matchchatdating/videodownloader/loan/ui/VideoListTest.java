/*
 * Opens VideoList on a folder path passed in "FOLDER_PATH" and checks which MediaHost-registered
 * videos it lists, in what order and with what duration text. It also covers the tap, rename and
 * delete flows reached from a row. Rows are read by forcing a RecyclerView layout, and popup
 * actions are picked by title from the latest PopupMenu shadow. The rename and delete tests use
 * real files in a temporary folder because those flows touch both the disk and the media store.
 */
package videoplayer.matchchatdating.videodownloader.loan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import host.MediaHost;
import videoplayer.matchchatdating.videodownloader.loan.R;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        // MediaHost is installed before any video is added or any list is opened.
        MediaHost.install();
    }

    private VideoList open(String folder) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoList.class).putExtra("FOLDER_PATH", folder);
        VideoList list = Robolectric.buildActivity(VideoList.class, intent).setup().get();
        // Idling after setup runs main-looper work queued while the activity started, so the
        // adapter is filled before counts are read.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private RecyclerView.ViewHolder row(VideoList list, int position) {
        RecyclerView rv = list.findViewById(R.id.videoListView);
        // Without a measure and layout pass, the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null. A 1080 by 1920 frame leaves room for the
        // few rows these tests use.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position);
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private void choose(String title) {
        // Finds the item whose title equals the given text and calls the popup's click listener
        // with it. If no title matches, nothing is clicked.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < menu.getMenu().size(); i++) {
            if (menu.getMenu().getItem(i).getTitle().equals(title)) {
                shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(i));
            }
        }
    }

    @Test
    public void listsTheFolderVideosByNameWithDurationAndTapOpensThePlayer() {
        // b.mp4 is added before a.mp4, yet a.mp4 is listed first, so rows are ordered by name
        // rather than by insertion.
        MediaHost.addVideo("/storage/emulated/0/Movies/Trip/b.mp4", 3725000, 10);
        MediaHost.addVideo("/storage/emulated/0/Movies/Trip/a.mp4", 125000, 10);
        // d.mp4 sits in a subfolder and c.mp4 in another folder, so only the two files directly
        // inside Trip are listed.
        MediaHost.addVideo("/storage/emulated/0/Movies/Trip/Old/d.mp4", 1000, 10);
        MediaHost.addVideo("/storage/emulated/0/DCIM/Camera/c.mp4", 1000, 10);

        VideoList list = open("/storage/emulated/0/Movies/Trip");

        assertEquals(2, list.recyclerView.getAdapter().getItemCount());
        assertEquals("a.mp4", text(row(list, 0), R.id.video_name));
        // 125000 ms is 2 min 5 s, shown as "02:05".
        assertEquals("02:05", text(row(list, 0), R.id.video_duration));
        assertEquals("b.mp4", text(row(list, 1), R.id.video_name));
        // 3725000 ms is 62 min 5 s. The row prints minutes past 59 as "62:05", while the intent
        // below carries the hour form "01:02:05".
        assertEquals("62:05", text(row(list, 1), R.id.video_duration));

        row(list, 1).itemView.performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), started.getComponent().getClassName());
        // The player gets the full path, the display name and the duration text through these
        // three extras.
        assertEquals("/storage/emulated/0/Movies/Trip/b.mp4", started.getStringExtra("videofilename"));
        assertEquals("b.mp4", started.getStringExtra("VideoDisplayName"));
        assertEquals("01:02:05", started.getStringExtra("durations"));
    }

    @Test
    public void renameRejectsEmptyAndExistingNamesAndKeepsTheDialogOpen() throws Exception {
        File a = tmp.newFile("a.mp4");
        File b = tmp.newFile("b.mp4");
        MediaHost.addVideo(a.getPath(), 1000, 10);
        MediaHost.addVideo(b.getPath(), 1000, 10);
        VideoList list = open(tmp.getRoot().getPath());

        row(list, 0).itemView.performLongClick();
        choose("Rename");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText input = (EditText) shadowOf(dialog).getView();
        // The field is prefilled with the name minus its ".mp4" extension.
        assertEquals("a", input.getText().toString());

        input.setText("  ");
        // Whitespace-only input is rejected with "Invalid input", and the dialog stays open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Invalid input", input.getError());
        assertTrue(dialog.isShowing());

        // "b" would become b.mp4, which already exists, so the rename is refused and a.mp4 stays
        // untouched.
        input.setText("b");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("File name already exists", input.getError());
        assertTrue(dialog.isShowing());
        assertTrue(a.exists());

        // A free name is accepted with the extension added back, so a.mp4 becomes trip.mp4 and the
        // dialog closes.
        input.setText("trip");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(a.exists());
        assertTrue(new File(tmp.getRoot(), "trip.mp4").exists());
        shadowOf(Looper.getMainLooper()).idle();

        // A fresh list must show the renamed entry, which sorts after b.mp4.
        VideoList reopened = open(tmp.getRoot().getPath());
        assertEquals(2, reopened.recyclerView.getAdapter().getItemCount());
        assertEquals("b.mp4", text(row(reopened, 0), R.id.video_name));
        assertEquals("trip.mp4", text(row(reopened, 1), R.id.video_name));
    }

    @Test
    public void deleteAsksFirstThenDropsTheRowAndRefreshes() throws Exception {
        File a = tmp.newFile("a.mp4");
        File b = tmp.newFile("b.mp4");
        MediaHost.addVideo(a.getPath(), 1000, 10);
        MediaHost.addVideo(b.getPath(), 1000, 10);
        VideoList list = open(tmp.getRoot().getPath());

        row(list, 0).itemView.performLongClick();
        choose("Delete");
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling must close the prompt and leave both rows.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(confirm.isShowing());
        assertEquals(2, list.recyclerView.getAdapter().getItemCount());

        row(list, 0).itemView.performLongClick();
        choose("Delete");
        // Confirming deletes only the long-pressed a.mp4 from disk and shows a toast naming it. It
        // also refreshes the list to one row and drops the media-store row, which the _data query
        // below checks.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Deleted: a.mp4", ShadowToast.getTextOfLatestToast());
        assertFalse(a.exists());
        assertTrue(b.exists());
        assertEquals(1, list.recyclerView.getAdapter().getItemCount());
        assertEquals("b.mp4", text(row(list, 0), R.id.video_name));
        try (Cursor c = list.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                null, "_data=?", new String[]{a.getPath()}, null)) {
            assertEquals(0, c.getCount());
        }
    }
}
