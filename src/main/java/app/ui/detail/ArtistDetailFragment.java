/*
 * Shows every track whose artist column equals a name passed in the arguments. The screen follows
 * the album screen's pattern: the toolbar title and the name label come from ARTIST_NAME, a
 * RecyclerView is backed by SongAdapter2, and the collapsing app bar is tied to a PanelController
 * owned by this fragment. Loading runs inside onCreateView, so the total is known when the count
 * label is written.
 */
package app.ui.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mainui.MainFragment;
import app.player.actions.SongLoader;
import app.song.SongAdapter2;
import app.song.Song;
import app.player.panel.PanelOffsetListener;
import app.player.panel.PanelToolbarListener;
import app.player.panel.PanelController;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

import videoplayer.matchchatdating.videodownloader.loan.R;

public class ArtistDetailFragment extends Fragment {
    public ArrayList<Song> songs;
    public PanelController appBarState;
    /**
     * Both fields are created with the fragment rather than the view, so they survive the view
     * being destroyed and rebuilt.
     */
    public ArtistDetailFragment(){songs = new ArrayList<>();
        appBarState = new PanelController();}
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_artist_detail, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        TextView artistName = view.findViewById(R.id.artistName);

        PanelController.applyDarkSystemUi(getActivity());
        BottomNavigationView bottomNav = MainFragment.bottomNav;
        // These padding resets act on views that MainFragment holds statically, so they stay in
        // effect for the whole shared layout after this screen closes.
        MainFragment.upPanel.setPadding(0,0,0,0);
        MainFragment.rootLayout.setPadding(0,0,0,0);
        toolbar.setPadding(0,0,0,0);
        // The arguments bundle must be present, or this throws; a missing key leaves the title as
        // null.
        final String artistName_str =  getArguments().getString("ARTIST_NAME");
        toolbar.setTitle(artistName_str);


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        SongAdapter2 adapter = new SongAdapter2(songs,getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        SongLoader loader = MainFragment.playlistHelper;
        // This is an exact match: ARTIST_NAME "Foo" binds to artist=? and returns only rows whose
        // artist column is exactly "Foo", ordered by title_key.
        final String SELECTION = "artist=?";
        final String DEFAULT_SORT = "title_key";
        SongLoader.loadSongs(getActivity(),songs,SELECTION,
                new String[]{artistName_str},DEFAULT_SORT);
        artistName.setText(artistName_str);
        ((TextView)view.findViewById(R.id.totalSongs)).setText("Total Songs : " + songs.size());

        // This layout names its app bar appBar, while the album layout uses appBarLayout.
        AppBarLayout appBarLayout = view.findViewById(R.id.appBar);
        // The offset listener and listener both use appBarState, so they must keep the
        // same instance.
        appBarLayout.addOnOffsetChangedListener(new PanelOffsetListener(appBarState));
        appBarState.listener = new PanelToolbarListener(
                appBarState, getActivity(),toolbar,artistName
        );
        return view;
    }
}
