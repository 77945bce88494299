/*
 * SQLite helper for history.db at schema version 1 with one recent_history table; unlike the
 * favorites table it has no primary key, so repeated rows for the same song are allowed, and each
 * row needs a time_played value. Any version change drops and recreates the table empty.
 */
package app.player.actions;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class HistoryDatabase extends SQLiteOpenHelper {
    public HistoryDatabase(Context context) {
        super(context, "history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS recent_history (songName TEXT,album_id LONG NOT NULL,song_id TEXT,songData TEXT,artistName TEXT,time_played LONG NOT NULL);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS recent_history");
        db.execSQL("CREATE TABLE IF NOT EXISTS recent_history (songName TEXT,album_id LONG NOT NULL,song_id TEXT,songData TEXT,artistName TEXT,time_played LONG NOT NULL);");
    }

}
