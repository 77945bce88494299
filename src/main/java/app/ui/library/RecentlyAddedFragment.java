/*
 * Lists device songs through SongLoader, using DATE_ADDED as the sort key. Creating the view also
 * resets three static playback flags on MainFragment. The adapter is attached before the songs are
 * loaded into the shared list.
 */
package app.ui.library;

import android.os.Bundle;
import android.provider.MediaStore.Audio.Media;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mainui.MainFragment;
import app.player.actions.SongLoader;
import app.song.SongAdapter2;
import app.song.Song;

import java.util.ArrayList;

import videoplayer.matchchatdating.videodownloader.loan.R;

public class RecentlyAddedFragment extends Fragment {
    public RecyclerView recyclerView;
    public ArrayList<Song> songs;
    public RecentlyAddedFragment(){
        songs = new ArrayList<>();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recently_added, container, false);

        // These three static flags are set every time this view is created, before any song is
        // loaded here.
        MainFragment.isBusy = true;
        MainFragment.isAutoPlay = false;
        MainFragment.isSongLoaded = false;

        recyclerView = view.findViewById(R.id.recyclerView);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        SongAdapter2 adapter = new SongAdapter2(songs,getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // No selection or arguments are passed, so no filter is supplied. The sort key is
        // Media.DATE_ADDED with no direction suffix.
        SongLoader.loadSongs(getActivity(), songs, null, null,Media.DATE_ADDED);
        return view;
    }
}
