/*
 * SQLite helper for favorites.db at schema version 1, holding one favorites table whose primary
 * key is the album_id column, so each album_id value can be stored once. On any version change
 * onUpgrade drops the table, discarding stored favorites, and recreates it empty.
 */
package app.player.actions;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FavoritesDatabase extends SQLiteOpenHelper {
    public FavoritesDatabase(Context context) {
        super(context, "favorites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS favorites (songName TEXT,album_id LONG NOT NULL PRIMARY KEY,song_id TEXT,songData TEXT,artistName TEXT);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS favorites");
        db.execSQL("CREATE TABLE IF NOT EXISTS favorites (songName TEXT,album_id LONG NOT NULL PRIMARY KEY,song_id TEXT,songData TEXT,artistName TEXT);");
    }
}
