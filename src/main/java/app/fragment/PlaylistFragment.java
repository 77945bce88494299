/*
 * Shows the user's playlists in a three-span grid and opens a playlist's detail screen when one is
 * tapped. The playlist list is a static shared by all instances. Each view creation clears it and
 * refills it through MediaHelper.loadPlaylists after the adapter and layout are set.
 * GridSpanSizeLookup and SpacingDecoration shape the grid, and the floating button opens
 * AddSongToPlaylistFragment.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mainui.MainFragment;
import app.media.util.MediaHelper;
import app.playlist.Playlist;
import app.playlist.PlaylistAdapter;
import app.player.actions.SongMenu;
import app.playlist2.AddSongToPlaylistFragment;
import app.ui.library.PlaylistDetailFragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Objects;

import videoplayer.matchchatdating.videodownloader.loan.R;

public class PlaylistFragment extends Fragment {

    public RecyclerView recyclerView;

    /**
     * Static, so it outlives any one fragment and is shared by every instance. onCreateView
     * empties it before reloading, so a revisit does not append a second copy.
     */
    public static ArrayList<Playlist> playlists = new ArrayList<>();
    /**
     * GridSpanSizeLookup reads this adapter for each item's view type, so it must be assigned
     * before the grid lays out.
     */
    public PlaylistAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_bottom_fragment2_playlist, container, false);
        // The playlist screen sets isAutoPlay true and isBusy false, the opposite of the Home and
        // Search screens.
        MainFragment.isAutoPlay = true;
        MainFragment.isBusy = false;
        MainFragment.isSongLoaded = false;

        recyclerView = view.findViewById(R.id.recyclerView);


        setHasOptionsMenu(true);

        FloatingActionButton addButton = view.findViewById(R.id.floatingButton);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new AddSongToPlaylistFragment();
                MainFragment.navigateWithAnimation(fragment, getActivity(), v);
            }
        });

        adapter = new PlaylistAdapter(getActivity(), playlists);
        recyclerView.setAdapter(adapter);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
        // With 3 total spans, view type 0 spans the full row and type 1 spans one, giving three
        // playlists per row.
        mLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this));

        recyclerView.addItemDecoration(new SpacingDecoration(this));
        recyclerView.setLayoutManager(mLayoutManager);

        playlists.clear();
        // requireNonNull throws NullPointerException if getActivity returns null, i.e. the
        // fragment is not attached to an activity.
        MediaHelper.loadPlaylists(Objects.requireNonNull(getActivity()), playlists);

        // Each tap builds a new PlaylistDetailFragment whose arguments carry the id under the key
        // ALBUM_ID and the name under PLAYLIST_NAME. The tapped row's layout is passed to
        // navigateWithAnimation along with it.
        adapter.listener = new ListFragment.PlaylistClickHandler() {
            @Override
            public void onPlaylistClicked(LinearLayout layout, String id, String name) {
                Fragment fragment = new PlaylistDetailFragment();
                Bundle args = new Bundle();
                args.putString("ALBUM_ID", id);
                args.putString("PLAYLIST_NAME", name);
                fragment.setArguments(args);
                MainFragment.navigateWithAnimation(fragment, getActivity(), layout);
            }
        };


        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.options_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        SongMenu.handleGlobalMenuItem(item, getActivity());
        // Returns false after SongMenu handles the item, the same as the other screens.
        return false;
    }
}
