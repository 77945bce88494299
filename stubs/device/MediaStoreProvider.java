// Stand-in for the device's media store (part of the device, which the Robolectric host lacks).
package device;

import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the device's media store (authority "media"), which the Robolectric host does not have.
 * Backed by an in-memory SQLite database, it serves the tables and columns the app queries:
 * audio media, albums and artists (both derived from the audio rows), playlists and their members,
 * video and image media. The host registers it and fills it through ContentResolver.insert.
 * As on a device, deleting media rows deletes their files, and it answers the media scanner's
 * ACTION_MEDIA_SCANNER_SCAN_FILE broadcast: a gone file loses its rows, a new file gets one.
 */
public class MediaStoreProvider extends ContentProvider {

    private static final int AUDIO = 1, AUDIO_ID = 2, ALBUMS = 3, ARTISTS = 4, PLAYLISTS = 5, PLAYLIST_ID = 6,
            MEMBERS = 7, VIDEO = 8, VIDEO_ID = 9, IMAGES = 10, IMAGES_ID = 11;
    /**
     * Only these eleven paths are served; any other media store uri, such as audio genres, throws
     * IllegalArgumentException in target here, though the device's store serves it.
     */
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI("media", "external/audio/media", AUDIO);
        MATCHER.addURI("media", "external/audio/media/#", AUDIO_ID);
        MATCHER.addURI("media", "external/audio/albums", ALBUMS);
        MATCHER.addURI("media", "external/audio/artists", ARTISTS);
        MATCHER.addURI("media", "external/audio/playlists", PLAYLISTS);
        MATCHER.addURI("media", "external/audio/playlists/#", PLAYLIST_ID);
        MATCHER.addURI("media", "external/audio/playlists/#/members", MEMBERS);
        MATCHER.addURI("media", "external/video/media", VIDEO);
        MATCHER.addURI("media", "external/video/media/#", VIDEO_ID);
        MATCHER.addURI("media", "external/images/media", IMAGES);
        MATCHER.addURI("media", "external/images/media/#", IMAGES_ID);
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // The null database name keeps SQLite in memory, so every provider starts empty and no row
        // outlives the process, unlike the device's store, which keeps its rows.
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Each table has only these columns, so a projection or selection naming any other
                // media store column makes SQLite throw here, where the device's store would
                // answer it.
                db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, title_key TEXT,"
                        + " artist TEXT, album TEXT, album_id INTEGER, _data TEXT, _display_name TEXT,"
                        + " duration INTEGER, date_added INTEGER, _size INTEGER, is_music INTEGER DEFAULT 1)");
                db.execSQL("CREATE VIEW albums AS SELECT album_id AS _id, album_id, album, MIN(artist) AS artist,"
                        + " COUNT(*) AS numsongs FROM audio GROUP BY album_id");
                db.execSQL("CREATE VIEW artists AS SELECT MIN(_id) AS _id, artist,"
                        + " COUNT(DISTINCT album_id) AS number_of_albums, COUNT(*) AS number_of_tracks"
                        + " FROM audio GROUP BY artist");
                db.execSQL("CREATE TABLE playlists (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,"
                        + " date_added INTEGER, date_modified INTEGER)");
                db.execSQL("CREATE TABLE audio_playlists_map (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " playlist_id INTEGER, audio_id INTEGER, play_order INTEGER)");
                db.execSQL("CREATE VIEW members AS SELECT m._id AS _id, m.playlist_id, m.audio_id, m.play_order,"
                        + " a.title, a.title_key, a.artist, a.album, a.album_id, a._data, a._display_name, a.duration"
                        + " FROM audio_playlists_map m JOIN audio a ON a._id = m.audio_id");
                db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                        + " _display_name TEXT, _size INTEGER, duration INTEGER)");
                db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, bucket_id INTEGER,"
                        + " bucket_display_name TEXT, _data TEXT, datetaken INTEGER, orientation INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        filter.addDataScheme("file");
        getContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                scan(new File(intent.getData().getPath()));
            }
        }, filter);
        return true;
    }

    private static final String[] MEDIA = {"audio", "video", "images"};

    /** The media scanner's part: rows of a gone file go, an existing file with no row gets one. */
    private void scan(File file) {
        String path = file.getPath();
        if (!file.exists()) {
            for (String table : MEDIA) {
                delete(uri(table), "_data=?", new String[]{path});
            }
            return;
        }
        for (String table : MEDIA) {
            if (DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), table, "_data=?", new String[]{path}) > 0) {
                return;
            }
        }
        String name = file.getName();
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        ContentValues row = new ContentValues();
        row.put("_data", path);
        if (ext.matches("jpe?g|png|gif|webp|bmp")) {
            row.put("datetaken", file.lastModified());
            insert(uri("images"), row);
            return;
        }
        String table = ext.matches("mp3|m4a|aac|wav|ogg|oga|flac|amr|mid") ? "audio"
                : ext.matches("mp4|m4v|3gp|mkv|webm|avi|mov|ts") ? "video" : null;
        if (table == null) return;
        row.put("_size", file.length());
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration != null) row.put("duration", Long.parseLong(duration));
            retriever.release();
        } catch (RuntimeException | IOException unreadable) {
            // The device's scanner also adds a file it can't read, without a duration.
        }
        if (table.equals("audio")) {
            row.put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
            row.put("artist", MediaStore.UNKNOWN_STRING);
            row.put("album", MediaStore.UNKNOWN_STRING);
            row.put("date_added", System.currentTimeMillis() / 1000);
        }
        insert(uri(table), row);
    }

    private static Uri uri(String table) {
        return Uri.parse("content://media/external/" + table + "/media");
    }

    /** The table a uri reads from, and the row filter its path adds (an id), as [table, column, value]. */
    private String[] target(Uri uri) {
        switch (MATCHER.match(uri)) {
            case AUDIO: return new String[]{"audio", null, null};
            case AUDIO_ID: return new String[]{"audio", "_id", uri.getLastPathSegment()};
            case ALBUMS: return new String[]{"albums", null, null};
            case ARTISTS: return new String[]{"artists", null, null};
            case PLAYLISTS: return new String[]{"playlists", null, null};
            case PLAYLIST_ID: return new String[]{"playlists", "_id", uri.getLastPathSegment()};
            case MEMBERS: return new String[]{"members", "playlist_id", uri.getPathSegments().get(3)};
            case VIDEO: return new String[]{"video", null, null};
            case VIDEO_ID: return new String[]{"video", "_id", uri.getLastPathSegment()};
            case IMAGES: return new String[]{"images", null, null};
            case IMAGES_ID: return new String[]{"images", "_id", uri.getLastPathSegment()};
            default: throw new IllegalArgumentException("Unknown uri " + uri);
        }
    }

    private static String where(String[] target, String selection) {
        String own = target[1] == null ? null : target[1] + "=?";
        if (selection == null || selection.trim().isEmpty()) return own;
        return own == null ? selection : own + " AND (" + selection + ")";
    }

    private static String[] args(String[] target, String[] selectionArgs) {
        if (target[1] == null) return selectionArgs;
        String[] all = new String[1 + (selectionArgs == null ? 0 : selectionArgs.length)];
        all[0] = target[2];
        if (selectionArgs != null) System.arraycopy(selectionArgs, 0, all, 1, selectionArgs.length);
        return all;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] t = target(uri);
        Cursor cursor = helper.getReadableDatabase().query(t[0], projection, where(t, selection),
                args(t, selectionArgs), null, null, sortOrder == null || sortOrder.trim().isEmpty() ? null : sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String[] t = target(uri);
        String table = t[0];
        ContentValues row = new ContentValues(values);
        SQLiteDatabase db = helper.getWritableDatabase();
        String data = row.getAsString("_data");
        if (data != null && !row.containsKey("_display_name") && !table.equals("images")) {
            row.put("_display_name", new File(data).getName());
        }
        if (table.equals("audio")) {
            String title = row.getAsString("title");
            row.put("title_key", title == null ? null : title.toLowerCase(Locale.ROOT));
            row.put("album_id", albumId(db, row.getAsString("album")));
        } else if (table.equals("members")) {
            table = "audio_playlists_map";
            row.put("playlist_id", Long.parseLong(t[2]));
        } else if (table.equals("playlists")) {
            long now = System.currentTimeMillis() / 1000;
            if (!row.containsKey("date_added")) row.put("date_added", now);
            if (!row.containsKey("date_modified")) row.put("date_modified", now);
        } else if (table.equals("images") && data != null && !row.containsKey("bucket_id")) {
            File parent = new File(data).getParentFile();
            row.put("bucket_id", parent.getPath().toLowerCase(Locale.ROOT).hashCode());
            if (!row.containsKey("bucket_display_name")) row.put("bucket_display_name", parent.getName());
        }
        long id = db.insert(table, null, row);
        if (id < 0) return null;
        Uri inserted = ContentUris.withAppendedId(uri, id);
        getContext().getContentResolver().notifyChange(inserted, null);
        return inserted;
    }

    /** Songs of one album share an id: the existing album's, or the next free one. */
    private static long albumId(SQLiteDatabase db, String album) {
        try (Cursor c = db.rawQuery("SELECT album_id FROM audio WHERE album IS ? UNION ALL"
                + " SELECT IFNULL(MAX(album_id), 0) + 1 FROM audio", new String[]{album})) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String[] t = target(uri);
        String table = t[0].equals("members") ? "audio_playlists_map" : t[0];
        List<String> files = new ArrayList<>();
        if (Arrays.asList(MEDIA).contains(table)) {
            try (Cursor c = helper.getReadableDatabase().query(table, new String[]{"_data"}, where(t, selection),
                    args(t, selectionArgs), null, null, null)) {
                while (c.moveToNext()) files.add(c.getString(0));
            }
        }
        int count = helper.getWritableDatabase().delete(table, where(t, selection), args(t, selectionArgs));
        for (String file : files) {
            if (file != null) new File(file).delete();
        }
        if (count > 0) getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String[] t = target(uri);
        // Only playlists can be updated here, unlike the device's store, which also takes updates
        // to audio, video and image rows.
        if (!t[0].equals("playlists")) throw new UnsupportedOperationException("Read-only uri " + uri);
        int count = helper.getWritableDatabase().update(t[0], values, where(t, selection), args(t, selectionArgs));
        if (count > 0) getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        // Always null, unlike the device's store, which answers with the MIME type of the uri's
        // rows.
        return null;
    }
}
