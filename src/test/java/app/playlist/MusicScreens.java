package app.playlist;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.mainui.MainFragment;


import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import videoplayer.matchchatdating.videodownloader.loan.R;
import videoplayer.matchchatdating.videodownloader.loan.ui.MainActivity;

/**
 * Test support: walks the app from MainActivity to the music screens and reads the media store back.
 */
public final class MusicScreens {

    private MusicScreens() {
    }

    /** MainActivity with its music tab open (MainFragment in the frame). */
    public static MainActivity openMusic() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.bottomNavigation.setSelectedItemId(R.id.ic_music);
        idle(600);
        return activity;
    }

    /** Selects an item of MainFragment's bottom bar and returns the screen it shows. */
    public static Fragment tab(MainActivity activity, int itemId) {
        MainFragment.bottomNav.setSelectedItemId(itemId);
        idle(100);
        return screen(activity);
    }

    public static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The laid-out row at an adapter position of the screen's list. */
    public static View row(Fragment screen, int position) {
        RecyclerView list = screen.getView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Song titles shown by a SongAdapter2 list, below its header row. */
    public static List<String> shownSongs(Fragment screen) {
        RecyclerView list = screen.getView().findViewById(R.id.recyclerView);
        List<String> titles = new ArrayList<>();
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(screen, i).findViewById(R.id.songName)).getText().toString());
        }
        return titles;
    }

    /** Ids of the store's playlists with this name (all of them for null). */
    public static List<Long> playlistIds(String name) {
        List<Long> ids = new ArrayList<>();
        try (Cursor c = resolver().query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, new String[]{"_id"},
                name == null ? null : "name=?", name == null ? null : new String[]{name}, null)) {
            while (c.moveToNext()) {
                ids.add(c.getLong(0));
            }
        }
        return ids;
    }

    /** Titles of a playlist's members in play order. */
    public static List<String> members(String name) {
        Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistIds(name).get(0));
        List<String> titles = new ArrayList<>();
        try (Cursor c = resolver().query(uri, new String[]{"title"}, null, null, "play_order")) {
            while (c.moveToNext()) {
                titles.add(c.getString(0));
            }
        }
        return titles;
    }

    public static ContentResolver resolver() {
        return RuntimeEnvironment.getApplication().getContentResolver();
    }
}
