/*
 * Stores the play queue in queue.db and restores it. saveQueue replaces all stored rows with the
 * given list, and loadQueue refills a list from those rows, building an album-art URI for each
 * song. The table is named favorites but lives in its own file, apart from favorites.db; its
 * album_id column is the primary key and receives each song's songId.
 */
package app.player.actions;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import app.song.Song;

import java.util.ArrayList;

public class QueueDatabase extends SQLiteOpenHelper {
    public QueueDatabase(Context context) {
        super(context, "queue.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS favorites (songName,album_id LONG NOT NULL PRIMARY KEY,song_id TEXT,songData,artistName TEXT);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS favorites");
        db.execSQL("CREATE TABLE IF NOT EXISTS favorites (songName,album_id LONG NOT NULL PRIMARY KEY,song_id TEXT,songData,artistName TEXT);");
    }

    public void saveQueue(ArrayList<Song> queueSongs) {
        SQLiteDatabase writableDatabase = this.getWritableDatabase();
        // Rows are deleted before the transaction begins; the inserts are committed only because
        // setTransactionSuccessful runs before endTransaction, which would otherwise roll them
        // back.
        writableDatabase.delete("favorites", null, null);
        writableDatabase.beginTransaction();
        for (int i = 0; i < queueSongs.size(); i++) {
            Song currentSong = queueSongs.get(i);
            ContentValues values = new ContentValues();
            values.put("songName", currentSong.title);
            // Since album_id is the primary key, a song queued twice gets one row: the second
            // insert fails and returns -1, so the restored queue is shorter.
            values.put("album_id", currentSong.songId);
            // The song_id column holds the getDuration() value, which loadQueue reads back as
            // albumId.
            values.put("song_id", Long.valueOf(currentSong.getDuration()));
            values.put("artistName", currentSong.artist);
            values.put("songData", currentSong.filePath);
            writableDatabase.insert("favorites", null, values);
        }
        writableDatabase.setTransactionSuccessful();
        writableDatabase.endTransaction();
    }

    public void loadQueue(ArrayList<Song> queueSongs) {
        // A null list is ignored; otherwise it is cleared even when the table is empty.
        if (queueSongs != null) {
            queueSongs.clear();
            long albumId;
            Uri uri;
            SQLiteDatabase readableDatabase = this.getReadableDatabase();
            Cursor cursor = readableDatabase.query("favorites", null, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String songId=cursor.getString(cursor.getColumnIndex("album_id"));
                    String title = cursor.getString(cursor.getColumnIndex("songName"));
                    String artist = cursor.getString(cursor.getColumnIndex("artistName"));
                    String filepath = cursor.getString(cursor.getColumnIndex("songData"));
                    albumId=cursor.getLong(cursor.getColumnIndex("song_id"));
                    // The value read from song_id is appended as the id on the album-art content
                    // URI, as SongLoader does with the media store's album id.
                    uri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
                    queueSongs.add(new Song(title, artist, uri.toString(), filepath,songId,albumId));
                }
                while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
