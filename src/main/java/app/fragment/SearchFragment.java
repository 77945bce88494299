/*
 * Lets the user search songs by title. On view creation it loads songs through SongLoader into its
 * own list and hands that list to a SongAdapter2. It also attaches a SearchTextWatcher that gives
 * the adapter a filtered list as the text changes. The watcher reads the public fields
 * recyclerView, emptyView, songs and adapter directly.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mainui.MainFragment;
import app.player.actions.SongLoader;
import app.player.actions.SongMenu;
import app.song.Song;
import app.song.SongAdapter2;

import java.util.ArrayList;

import videoplayer.matchchatdating.videodownloader.loan.R;

public class SearchFragment extends Fragment {

    /**
     * The full, unfiltered song list. The watcher filters from it on each change, while the
     * adapter receives the filtered lists.
     */
    public ArrayList<Song> songs;
    public SongAdapter2 adapter;

    public RecyclerView recyclerView;
    public EditText searchEditText;
    public TextView emptyView;

    public SearchFragment() {
        // Required empty public constructor
        songs = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        //Search Icon layout
        View rootView = inflater.inflate(R.layout.fragment_bottom_fragment3_search, container, false);
        // Sets the same flag values as HomeFragment.
        MainFragment.isBusy = true;
        MainFragment.isAutoPlay = false;
        MainFragment.isSongLoaded = false;

        searchEditText = rootView.findViewById(R.id.editText);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        emptyView = rootView.findViewById(R.id.text);

        setHasOptionsMenu(true);

        // A new list is made on each view creation, so songs from an earlier view are not loaded
        // into the same list twice.
        songs = new ArrayList<>();
        SongLoader.loadSongs(getActivity(), songs, null,
                null, "title_key");

        // The adapter starts with the full list and is narrowed only after the watcher sees
        // non-empty text.
        adapter = new SongAdapter2(songs, getActivity());

        // The watcher uses adapter, recyclerView and emptyView, and all of them are assigned above
        // this line.
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        return rootView;

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.options_menu,menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        SongMenu.handleGlobalMenuItem(item, getActivity());
        return false;
    }
}
