package app.player.actions;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.song.Song;

import java.util.ArrayList;

public class SongLoader {

    /**
     * Loads songs from the device based on a selection query and sort order.
     *
     * @param context       the context used to query the media store
     * @param songList      the list to populate with loaded songs
     * @param selection     the selection clause for filtering songs
     * @param selectionArgs the selection arguments for the query
     * @param sortOrder     the sort order for the results
     */
    public static void loadSongs(Context context, ArrayList<Song> songList,
                                 String selection, String[] selectionArgs, String sortOrder) {
        String songId, name, artistName, filepath;
        long albumId;
        Uri uri;
        // Cleared first, so a null or empty cursor leaves the list empty.
        songList.clear();
        ContentResolver contentResolver = context.getContentResolver();
        Uri musicUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

        // A null projection returns every column.
        Cursor cursor = contentResolver.query(musicUri, null, selection, selectionArgs, sortOrder);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Column indexes are looked up once, before the loop.
                int idIndex = cursor.getColumnIndex(MediaStore.Audio.Media._ID);
                int titleIndex = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
                int artistIndex = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST);
                int dataIndex = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
                int albumIdIndex = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID);

                do {
                    songId = cursor.getString(idIndex);
                    name = cursor.getString(titleIndex);
                    artistName = cursor.getString(artistIndex);
                    filepath = cursor.getString(dataIndex);
                    albumId = cursor.getLong(albumIdIndex);
                    uri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
                    songList.add(new Song(name, artistName, uri.toString(), filepath, songId,albumId));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
    }
}
