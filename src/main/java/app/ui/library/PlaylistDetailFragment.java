/*
 * Shows the songs of one playlist, chosen by a numeric id and a name passed as fragment arguments.
 * onCreateView parses the id, sets the toolbar title, fills the songs list through
 * MediaHelper.loadPlaylistSongs and only then creates the adapter over that list.
 */
package app.ui.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.util.MediaHelper;

import app.song.SongAdapter2;
import app.song.Song;

import java.util.ArrayList;

import videoplayer.matchchatdating.videodownloader.loan.R;

public class PlaylistDetailFragment extends Fragment {
    public RecyclerView recyclerView;
    public SongAdapter2 adapter;
    public ArrayList<Song> songs;
    /**
     * This field is static, so all instances share it. Each onCreateView overwrites it with the id
     * of the playlist being opened.
     */
    public static long albumId;
    public String playlistName;
    public PlaylistDetailFragment(){
        songs = new ArrayList<>();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_playlist_detail, container, false);

        recyclerView = view.findViewById(R.id.recyclerView);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });


        // ALBUM_ID arrives as a string and must parse as a long: "12" gives 12, while a missing or
        // non-numeric value throws NumberFormatException.
        albumId = Long.parseLong(getArguments().getString("ALBUM_ID"));
        playlistName = getArguments().getString("PLAYLIST_NAME");
        toolbar.setTitle(playlistName);

        // The list is filled before the adapter is created below.
        MediaHelper.loadPlaylistSongs(
                getActivity(),songs, albumId
        );

        adapter = new SongAdapter2(songs,getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        return view;
    }
}
