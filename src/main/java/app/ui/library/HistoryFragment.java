/*
 * Shows recently played songs read from the recent_history table of the app's SQLite database. On
 * each view creation the songs list is cleared and refilled with the newest rows by time_played.
 * Each row becomes a Song with a MediaStore album art URI built from its album id. The cursor and
 * the database helper are both closed before the adapter is attached, so the adapter is built over
 * a list that is already complete.
 */
package app.ui.library;

import android.content.ContentUris;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.actions.HistoryDatabase;
import app.song.SongAdapter2;
import app.song.Song;

import java.util.ArrayList;

import videoplayer.matchchatdating.videodownloader.loan.R;

public class HistoryFragment extends Fragment {
    public ArrayList<Song> songs;

    public HistoryFragment(){
        // The list lives as long as the fragment; onCreateView clears it before reading the rows,
        // so a view rebuilt from the back stack shows each row once.
        songs =  new ArrayList<>();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // The database is opened and read inside onCreateView, so a slow query delays this
        // screen's first frame.
        HistoryDatabase historyDatabase = new HistoryDatabase(getActivity());
        SQLiteDatabase database = historyDatabase.getReadableDatabase();
        songs.clear();
        // newest plays first, at most 100 rows
        Cursor cursor = database.query(
                "recent_history",
                null,
                null,
                null,
                null,
                null,
                "time_played DESC",
                "100");

        // An empty table makes moveToFirst false, and the list stays empty. Otherwise the do-while
        // reads the first row before moving on.
        if(cursor != null && cursor.moveToFirst()){
            do{
                long album_id = cursor.getLong(cursor.getColumnIndex("album_id"));
                String songID = cursor.getString(cursor.getColumnIndex("song_id"));
                Uri cover = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), album_id);
                // The argument order matches FavoritesFragment: name, artist, cover URI string,
                // data path, song id and album id.
                songs.add(new Song(
                        cursor.getString(cursor.getColumnIndex("songName")),
                        cursor.getString(cursor.getColumnIndex("artistName")),
                        cover.toString(),
                        cursor.getString(cursor.getColumnIndex("songData")),
                        songID,album_id

                ));
            }while(cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        // The helper is closed after the cursor, since the cursor reads from the database this
        // helper opened.
        historyDatabase.close();

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        SongAdapter2 adapter = new SongAdapter2(songs,getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        return view;
    }
}
