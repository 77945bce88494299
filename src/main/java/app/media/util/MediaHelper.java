/*
 * Static helpers for a media player app: MediaStore playlist queries and inserts, EXIF-based
 * bitmap rotation through a Glide bitmap pool, RecyclerView scrollbar estimates, WorkManager
 * int-to-enum conversions, and rebuilding the play queue from shared static state in MainFragment.
 * Playlist IDs travel between methods as strings or longs, and results are appended to
 * caller-supplied lists rather than returned. reloadQueue reads and writes MainFragment's static
 * lists and notifies two adapters, so both must be set before it runs.
 */
package app.media.util;

import android.animation.ObjectAnimator;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Property;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.mainui.MainFragment;
import app.player.actions.QueueDatabase;
import app.player.panel.ResetScaleRunnable;
import app.player.panel.SwipeDeleteCallback;
import app.playlist.Playlist;
import app.queue.QueueAdapter;
import app.song.Song;

import androidx.work.BackoffPolicy;
import androidx.work.ContentUriTriggers;
import androidx.work.NetworkType;
import androidx.work.WorkInfo.State;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.OrientationHelper;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;

public final class MediaHelper {

    /**
     * Shared adapter that reloadQueue notifies alongside MainFragment's own; it must be assigned
     * before reloadQueue is called.
     */
    public static QueueAdapter queueAdapter;

    public static void addSongToPlaylist(Song song, Context context, String sPlaylistId) {
        ContentResolver resolver = context.getContentResolver();

        // Long.parseLong throws NumberFormatException when the ID string is not numeric.
        Uri playlistUri = MediaStore.Audio.Playlists.Members.getContentUri("external", Long.parseLong(sPlaylistId));

        Cursor cursor = resolver.query(playlistUri, new String[]{MediaStore.Audio.Playlists.Members.PLAY_ORDER}, null, null, null);

        int order = 0;
        // The new member goes after the play order in the cursor's last row; an empty playlist
        // starts at 0, so a last order of 4 gives 5.
        if (cursor.moveToLast()) order = cursor.getInt(0) + 1;
        cursor.close();

        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Playlists.Members.PLAY_ORDER, order);
        values.put(MediaStore.Audio.Playlists.Members.AUDIO_ID, song.songId);

        resolver.insert(playlistUri, values);
    }

    /**
     * Reads a count, then for each entry a UTF string parsed as a Uri and a descendants flag, in
     * that order. Null input yields an empty set, and a read failure returns whatever entries were
     * added before it.
     */
    public static ContentUriTriggers deserializeUriTriggers(byte[] triggers) {
        ContentUriTriggers contentUriTriggers = new ContentUriTriggers();
        if (triggers == null) {
            return contentUriTriggers;
        }
        final int size;

        ObjectInputStream in = null;
        ByteArrayInputStream bis = new ByteArrayInputStream(triggers);
        try {
            in = new ObjectInputStream(bis);

            size = in.readInt();
            for (int i = 0; i < size; ++i) {
                final Uri uri = Uri.parse(in.readUTF());
                final boolean notifyForDescendants = in.readBoolean();
                contentUriTriggers.add(uri, notifyForDescendants);
            }
        } catch (IOException e) {
            // This should never happen unless there's data corruption of the byte array.
            e.printStackTrace();
        } finally {
            // Each stream is closed in its own try so a failure closing one still lets the other
            // close.
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            try {
                bis.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

        return contentUriTriggers;
    }

    public static Bitmap rotateBitmapByExif(Bitmap imgBitmap, BitmapPool pool, final int orientation) {
        Matrix matrix = new Matrix();
        // Cases follow the EXIF orientation values 1 to 8; 1 and any unknown value return the
        // input bitmap untouched.
        switch (orientation) {
            case 1:
            default:
                return imgBitmap;
            case 2:
                matrix.setScale(-1.0F, 1.0F);
                break;
            case 3:
                matrix.setRotate(180.0F);
                break;
            case 4:
                matrix.setRotate(180.0F);
                matrix.postScale(-1.0F, 1.0F);
                break;
            case 5:
                matrix.setRotate(90.0F);
                matrix.postScale(-1.0F, 1.0F);
                break;
            case 6:
                matrix.setRotate(90.0F);
                break;
            case 7:
                matrix.setRotate(-90.0F);
                matrix.postScale(-1.0F, 1.0F);
                break;
            case 8:
                matrix.setRotate(-90.0F);
        }

        if (!matrix.isIdentity()) {
            // Mapping the source bounds through the matrix gives the output size; a 100x200 bitmap
            // rotated 90 degrees maps to a rect from x -200 to 0 and y 0 to 100, so the result is
            // 200x100.
            RectF newRect = new RectF(0.0F, 0.0F, (float) imgBitmap.getWidth(), (float) imgBitmap.getHeight());
            matrix.mapRect(newRect);
            int newWidth = Math.round(newRect.width());
            int newHeight = Math.round(newRect.height());
            Bitmap.Config config = getBitmapConfig(imgBitmap);
            // A pooled bitmap of the right size and config is reused when available; otherwise a
            // new one is allocated.
            Bitmap result = pool.get(newWidth, newHeight, config);
            if (result == null) {
                result = Bitmap.createBitmap(newWidth, newHeight, config);
            }
            // Rotation about the origin can leave the image at negative coordinates; translating
            // by the rect's negated corner, here +200 in x, moves it onto the canvas.
            matrix.postTranslate(-newRect.left, -newRect.top);
            Canvas canvasx = new Canvas(result);
            canvasx.drawBitmap(imgBitmap, matrix, new Paint(6));
            return result;
        } else {
            return imgBitmap;
        }
    }

    /**
     * Each call builds a new ItemTouchHelper with up/down as drag directions and left/right as
     * swipe directions.
     */
    public static void attachSwipeHelper(Context context, QueueDatabase queueDatabase, RecyclerView recyclerView) {
        // Attach the helper to the recycler, detaching it from any previous one first.
        new ItemTouchHelper(new SwipeDeleteCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, queueDatabase, context)).attachToRecyclerView(recyclerView);
    }

    /**
     * Rebuilds the queue as copies of songList from currentSongIndex to the end; with 10 songs and
     * index 7, three songs are queued. The delayed runnable is posted through a Handler on the
     * calling thread's looper, so this must run on a looper thread.
     */
    public static void reloadQueue() {
        MainFragment.queueSongs.clear();
        for (int i = MainFragment.currentSongIndex; i <= MainFragment.songList.size() - 1; i++) {
            MainFragment.queueSongs.add(new Song(MainFragment.songList.get(i).title, MainFragment.songList.get(i).artist, MainFragment.songList.get(i).artUri, MainFragment.songList.get(i).filePath, MainFragment.songList.get(i).songId, MainFragment.songList.get(i).getDuration()));
        }
        // Both adapters are notified because each is a separate field that may be bound to a
        // different view.
        MainFragment.queueAdapter.notifyDataSetChanged();
        queueAdapter.notifyDataSetChanged();
        MainFragment.photoRecycler.scrollToPosition(MainFragment.currentSongIndex);

        new Handler().postDelayed(new ResetScaleRunnable(), 50);
    }

    /**
     * Returns 0 when nothing is laid out, the adapter is empty, or either edge view is missing.
     */
    public static int countItemsBetween(RecyclerView.State state, OrientationHelper helper, View startView, View endView, RecyclerView.LayoutManager layoutManager, boolean reverseLayout) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startView == null || endView == null) {
            return 0;
        }
        if (!reverseLayout) {
            // Counts positions inclusively, so views at positions 3 and 7 give 5.
            return Math.abs(layoutManager.getPosition(startView) - layoutManager.getPosition(endView)) + 1;
        }
        final int diff = helper.getDecoratedEnd(endView) - helper.getDecoratedStart(startView);
        final int itemCount = Math.min(helper.getTotalSpace(), diff);
        return itemCount;
    }

    public static int computeScrollOffset(RecyclerView.State state, OrientationHelper helper, View startView, View endView, RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled, boolean reverseLayout) {

        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startView == null || endView == null) {
            return 0;
        }
        final int minPosition = Math.min(layoutManager.getPosition(startView), layoutManager.getPosition(endView));
        final int maxPosition = Math.max(layoutManager.getPosition(startView), layoutManager.getPosition(endView));
        // Items ahead of the visible range: in reverse layout they are counted from the end of the
        // list, otherwise they equal the smallest visible position.
        final int itemsBefore = reverseLayout
                ? Math.max(0, state.getItemCount() - maxPosition - 1)
                : Math.max(0, minPosition);
        // Without smooth scrolling, the offset is measured in items, not pixels.
        if (!smoothScrollbarEnabled) {
            return itemsBefore;
        }
        final int laidOutArea = Math.abs(helper.getDecoratedEnd(endView) - helper.getDecoratedStart(startView));
        final int itemRange = Math.abs(layoutManager.getPosition(startView) - layoutManager.getPosition(endView)) + 1;
        final float avgSizePerRow = (float) laidOutArea / itemRange;

        // Pixel offset is items before times average row size, plus how far the first view is
        // scrolled past the padding; with 5 rows over 500 px, 10 items before and the first view
        // starting at -30 with zero padding, this gives 1030.
        return Math.round(itemsBefore * avgSizePerRow + (helper.getStartAfterPadding() - helper.getDecoratedStart(startView)));
    }

    public static int computeScrollRange(RecyclerView.State state, OrientationHelper helper, View startView, View endView, RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startView == null || endView == null) {
            return 0;
        }
        // Without smooth scrolling, the range is the item count, matching the item-based offset.
        if (!smoothScrollbarEnabled) {
            return state.getItemCount();
        }
        // smooth scrollbar enabled. try to estimate better.
        final int laidOutArea = helper.getDecoratedEnd(endView) - helper.getDecoratedStart(startView);
        final int laidOutRange = Math.abs(layoutManager.getPosition(startView) - layoutManager.getPosition(endView)) + 1;
        // estimate a size for full list.
        return (int) ((float) laidOutArea / laidOutRange * state.getItemCount());
    }

    public static int getColumnIndexSafe(Cursor cursor, String colName) {
        int colIndex = cursor.getColumnIndex(colName);
        if (colIndex >= 0) {
            return colIndex;
        }
        // Retries with the name wrapped in backticks, and throws IllegalArgumentException if that
        // also is not found.
        return cursor.getColumnIndexOrThrow("`" + colName
                + "`");
    }

    public static long getPlaylistIdByName(Context context, String sPlaylistName) {
        ContentResolver resolver = context.getContentResolver();
        // Matches playlists by exact name; when several share a name, only the first row's ID is
        // used.
        Cursor cursor = resolver.query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Audio.Playlists._ID}, MediaStore.Audio.Playlists.NAME + "=?", new String[]{sPlaylistName}, null);
        if (cursor != null) {
            long id = -1;
            if (cursor.moveToNext()) {
                id = cursor.getLong(0);
            }
            cursor.close();
            return id;
        }
        // -1 means either no matching playlist or no cursor from the resolver.
        return -1;
    }

    public static Bitmap.Config getBitmapConfig(Bitmap bitmap) {
        // A bitmap without a reported config is treated as ARGB_8888 so pool lookups and
        // allocations always get a concrete config.
        return bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
    }

    /**
     * Note the argument order is value, max, min; clamp(5, 3, 1) gives 3, and if min exceeds max
     * the result is max.
     */
    public static float clamp(float value, float max, float min) {
        return Math.min(Math.max(value, min), max);
    }

    /**
     * Codes 0 and 1 map to the two policies; any other value throws.
     */
    public static BackoffPolicy toBackoffPolicy(int value) {
        switch (value) {
            case 0:
                return BackoffPolicy.EXPONENTIAL;
            case 1:
                return BackoffPolicy.LINEAR;
            default:
                throw new IllegalArgumentException("Could not convert " + value + " to BackoffPolicy");
        }
    }

    /**
     * Maps codes 0 to 4 onto network requirements in declared order and throws for anything else.
     */
    public static NetworkType toNetworkType(int value) {
        switch (value) {
            case 0:
                return NetworkType.NOT_REQUIRED;
            case 1:
                return NetworkType.CONNECTED;
            case 2:
                return NetworkType.UNMETERED;
            case 3:
                return NetworkType.NOT_ROAMING;
            case 4:
                return NetworkType.METERED;
            default:
                throw new IllegalArgumentException("Could not convert " + value + " to NetworkType");
        }
    }

    /**
     * Inverse of workStateToInt; codes 0 to 5 round-trip, others throw.
     */
    public static State toWorkState(int value) {
        switch (value) {
            case 0:
                return State.ENQUEUED;
            case 1:
                return State.RUNNING;
            case 2:
                return State.SUCCEEDED;
            case 3:
                return State.FAILED;
            case 4:
                return State.BLOCKED;
            case 5:
                return State.CANCELLED;
            default:
                throw new IllegalArgumentException("Could not convert " + value + " to State");
        }
    }


    /**
     * Appends every playlist to the given list without clearing it, using the name and the ID as a
     * string.
     */
    public static void loadPlaylists(Context context, ArrayList<Playlist> playlists) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, null, null, null, null);

        // A null or empty cursor leaves the list unchanged, closing the cursor if one exists.
        if (cursor == null || !cursor.moveToFirst()) {
            if (cursor != null) {
                cursor.close();
            }
            return;
        }

        do {
            playlists.add(new app.playlist.Playlist(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Playlists.NAME)), cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Playlists._ID))));

        } while (cursor.moveToNext());

        cursor.close();
    }


    public static void loadPlaylistSongs(Context context, ArrayList<Song> inThisArrayList, long playlistIdLong) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(MediaStore.Audio.Playlists.Members.getContentUri("external", playlistIdLong), null, null, null, null);

        // Each member row adds a Song to the given list, which is not cleared first; the album ID
        // is passed as the last constructor argument.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                String songId = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Playlists.Members.AUDIO_ID));
                long albumId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
                Uri artUri = Uri.parse("content://media/external/audio/albumart");
                // Album art is addressed by appending the album ID to the albumart content URI, so
                // album 12 gives that URI ending in /12.
                Uri artUriWithId = ContentUris.withAppendedId(artUri, albumId);
                String art = artUriWithId.toString();
                inThisArrayList.add(new Song(title, artist, art, filePath, songId, albumId));
            } while (cursor.moveToNext());

        }
        if (cursor != null) {
            cursor.close();
        }
    }


    /**
     * Creates and returns an {@link ObjectAnimator} that can be used to animate property along a path.
     *
     * @param target   The object whose property is to be animated.
     * @param property The property being animated.
     * @param path     The path which the object should move along when animated.
     */
    public static <T> ObjectAnimator createPathAnimator(T target, Property<T, PointF> property, Path
            path) {
        // With a null converter, the points sampled along the path are passed to the property as
        // PointF values directly.
        return ObjectAnimator.ofObject(target, property, null, path);
    }

    /**
     * Inverse of toWorkState; the codes must stay in step with that method so stored values decode
     * to the same state.
     */
    public static int workStateToInt(State state) {
        switch (state) {
            case ENQUEUED:
                return 0;
            case RUNNING:
                return 1;
            case SUCCEEDED:
                return 2;
            case FAILED:
                return 3;
            case BLOCKED:
                return 4;
            case CANCELLED:
                return 5;
            default:
                throw new IllegalArgumentException("Could not convert " + state + " to int");
        }
    }
}
