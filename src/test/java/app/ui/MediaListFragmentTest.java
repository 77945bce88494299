/*
 * Checks the video folder list that MainActivity shows first: videos added to the media host are
 * grouped by folder, shown with counts, and mixed with ad rows once there are enough folders. show
 * builds the activity and lays out its RecyclerView so that view holders exist to read and click.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.MediaHost;
import videoplayer.matchchatdating.videodownloader.loan.R;
import videoplayer.matchchatdating.videodownloader.loan.ui.MainActivity;
import videoplayer.matchchatdating.videodownloader.loan.ui.VideoList;

@RunWith(RobolectricTestRunner.class)
public class MediaListFragmentTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        MediaHost.install();
    }

    private RecyclerView show() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MediaListFragment fragment =
                (MediaListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // A fixed 1080 by 1920 layout makes the RecyclerView bind its rows; without it
        // findViewHolderForAdapterPosition finds none.
        fragment.recyclerView.measure(0, 0);
        fragment.recyclerView.layout(0, 0, 1080, 1920);
        return fragment.recyclerView;
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listsFoldersWithVideoCountsAndTapOpensTheFolder() {
        MediaHost.addVideo("/storage/emulated/0/Movies/Trip/a.mp4", 1000, 10);
        MediaHost.addVideo("/storage/emulated/0/Movies/Trip/b.mp4", 1000, 10);
        MediaHost.addVideo("/storage/emulated/0/DCIM/Camera/c.mp4", 1000, 10);

        RecyclerView list = show();

        // Three videos in two folders: Trip holds two and Camera one, and the count text uses the
        // singular for one.
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder trip = list.findViewHolderForAdapterPosition(0);
        assertEquals("Trip", text(trip, R.id.folder_name));
        assertEquals("2 videos", text(trip, R.id.no_of_videos));
        RecyclerView.ViewHolder camera = list.findViewHolderForAdapterPosition(1);
        assertEquals("Camera", text(camera, R.id.folder_name));
        assertEquals("1 video", text(camera, R.id.no_of_videos));
        // No ad row with under four folders: the list itself closes "Please wait...".
        assertFalse(MediaListFragment.progressDialog.isShowing());

        trip.itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoList.class.getName(), started.getComponent().getClassName());
        // The folder path is passed without a trailing slash.
        assertEquals("/storage/emulated/0/Movies/Trip", started.getStringExtra("FOLDER_PATH"));
    }

    @Test
    public void anAdRowGoesBeforeEveryThirdFolderAfterTheFirst() {
        for (int i = 0; i < 7; i++) {
            // Each video sits in its own folder, F0 to F6, giving seven folders.
            MediaHost.addVideo("/storage/emulated/0/F" + i + "/v.mp4", 1000, 10);
        }

        RecyclerView.Adapter<?> adapter = show().getAdapter();

        // Seven folders plus two ad rows make 9 items.
        assertEquals(9, adapter.getItemCount());
        StringBuilder types = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            types.append(adapter.getItemViewType(i));
        }
        // View type 0 marks the ad rows at positions 3 and 7: F0 F1 F2, ad, F3 F4 F5, ad, F6.
        assertEquals("111011101", types.toString());
    }
}
