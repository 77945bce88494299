package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mainui.MainFragment;
import app.media.util.MediaHelper;
import app.playlist.Playlist;
import app.playlist.PlaylistAdapter;
import app.player.actions.SongMenu;
import app.playlist2.AddSongToPlaylistFragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Objects;

import videoplayer.matchchatdating.videodownloader.loan.R;

public class PlaylistFragment extends Fragment {

    public RecyclerView recyclerView;

    /**
     * Static, so the list outlives this fragment and is shared by every instance.
     */
    public static ArrayList<Playlist> playlists = new ArrayList<>();
    public PlaylistAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_bottom_fragment2_playlist, container, false);
        // Playlist screen state is autoplay on, not busy and no song loaded.
        MainFragment.isAutoPlay = true;
        MainFragment.isBusy = false;
        MainFragment.isSongLoaded = false;

        recyclerView = view.findViewById(R.id.recyclerView);


        j0(true);

        FloatingActionButton addButton = view.findViewById(R.id.floatingButton);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new AddSongToPlaylistFragment();
                MainFragment.navigateWithAnimation(fragment, l(), v);
            }
        });

        adapter = new PlaylistAdapter(l(), playlists);
        recyclerView.setAdapter(adapter);
        // Three spans per row. GridSpanSizeLookup decides whether an item fills the row or takes
        // one cell.
        GridLayoutManager mLayoutManager = new GridLayoutManager(l(), 3);
        mLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this));

        recyclerView.addItemDecoration(new SpacingDecoration(this));
        recyclerView.setLayoutManager(mLayoutManager);

        // The list is cleared before reloading so that creating the view again does not duplicate
        // entries. requireNonNull throws NullPointerException rather than passing null on.
        playlists.clear();
        MediaHelper.loadPlaylists(Objects.requireNonNull(l()), playlists);

        adapter.listener = new PlaylistAdapter.PlaylistClickCallback() {

        };


        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.options_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        SongMenu.handleGlobalMenuItem(item, l());
        // Returning false leaves the item unconsumed for other menu handlers.
        return false;
    }
}
