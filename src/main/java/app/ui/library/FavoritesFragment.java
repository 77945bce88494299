/*
 * Lists the songs saved in the favorites table of the app's SQLite database. Each time the view is
 * created, the songs list is cleared and refilled from every row of the table. Each row becomes a
 * Song whose cover points at the MediaStore album art for that row's album id. The adapter is
 * attached before the rows are read, and the database helper is opened and closed within
 * onCreateView.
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

import app.player.actions.FavoritesDatabase;
import app.song.SongAdapter2;
import app.song.Song;

import java.util.ArrayList;

import videoplayer.matchchatdating.videodownloader.loan.R;

public class FavoritesFragment extends Fragment {
    public ArrayList<Song> songs;

    public FavoritesFragment(){
        // The list lives as long as the fragment; onCreateView clears it before reading the rows,
        // so a view rebuilt from the back stack shows each row once.
        songs = new ArrayList<>();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_favorites, container, false);
        Toolbar toolbar = view.findViewById(R.id.toolbar);


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               getActivity().onBackPressed();
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        SongAdapter2 adapter = new SongAdapter2(songs,getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);



        // The query runs inside onCreateView, so a large table delays the first frame of this
        // screen.
        FavoritesDatabase favoritesDatabase = new FavoritesDatabase(getActivity());
        SQLiteDatabase database = favoritesDatabase.getReadableDatabase();

        songs.clear();
        // With all arguments null, every column and every row is selected with no ordering, so the
        // list follows whatever order SQLite returns.
        Cursor cursor = database.query(
                "favorites",
                null,
                null,
                null,
                null,
                null,
                null);

        // moveToFirst returns false on an empty table, and the list stays empty. The do-while sits
        // behind this check so the first row is read before advancing.
        if(cursor != null && cursor.moveToFirst()){
            do{
                long album_id = cursor.getLong(cursor.getColumnIndex("album_id"));
                String songID = cursor.getString(cursor.getColumnIndex("song_id"));
                Uri cover = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), album_id);
                // The constructor takes, in order: name, artist, cover URI string, data path, song
                // id and album id.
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
        // The helper is closed only after the cursor, because the cursor reads from the database
        // this helper opened.
        favoritesDatabase.close();




        return view;
    }
}
