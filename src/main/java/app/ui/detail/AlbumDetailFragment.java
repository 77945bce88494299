/*
 * Builds the album detail screen: it reads the album id, name and art URL from the fragment
 * arguments, shows the art and the name, and lists the album's music tracks. The collapsing app
 * bar and the toolbar share one PanelController, so the scroll offset and the toolbar's look stay
 * in step. Songs are loaded into the songs list through SongLoader inside onCreateView, before the
 * total count is written. The back arrow hands off to the activity's back handling.
 */
package app.ui.detail;

import android.os.Bundle;
import android.provider.MediaStore.Audio.Media;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

import videoplayer.matchchatdating.videodownloader.loan.R;

public class AlbumDetailFragment extends Fragment {
    /**
     * Created with the fragment, not the view, so it outlives a destroyed and rebuilt view. It is
     * handed to the adapter and filled by SongLoader in onCreateView.
     */
    public ArrayList<Song> songs;
    /**
     * One controller per fragment instance, used by both app bar listeners set up in onCreateView.
     */
    public PanelController appBarState;
    public AlbumDetailFragment(){
        songs = new ArrayList<>();
        appBarState = new PanelController();
    }

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_album_detail , container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        TextView albumName = view.findViewById(R.id.albumName);


        PanelController.applyDarkSystemUi(getActivity());
        BottomNavigationView bottomNav = MainFragment.bottomNav;
        // Padding is zeroed on views that MainFragment holds statically, so those shared views
        // keep zero padding after this screen closes; nothing here restores it.
        MainFragment.upPanel.setPadding(0,0,0,0);
        MainFragment.rootLayout.setPadding(0,0,0,0);
        toolbar.setPadding(0,0,0,0);

        // getArguments must be non-null and carry these string keys; a fragment created without
        // arguments fails here with a NullPointerException.
        final String albumId = getArguments().getString("ALBUM_ID");
        final String albumNameStr =  getArguments().getString("ALBUM_NAME");
        String currentAlbumArt = getArguments().getString("SONG_ART");
        // Picasso loads the art string, and the album drawable shows until the image arrives.
        RequestCreator request = Picasso.get().load(currentAlbumArt);
        request.placeholder(R.drawable.album);
        request.into((ImageView) view.findViewById(R.id.img));
        toolbar.setTitle(albumNameStr);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        albumName.setText(albumNameStr);
        AppBarLayout appBarLayout = view.findViewById(R.id.appBarLayout);
        // The offset listener and listener both use appBarState, so they must keep the
        // same instance.
        appBarLayout.addOnOffsetChangedListener(new PanelOffsetListener(appBarState));
        appBarState.listener = new PanelToolbarListener(
                appBarState, getActivity(),toolbar,albumName
        );

        SongAdapter2 adapter = new SongAdapter2(songs,getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // The selection keeps only music rows of one album. For ALBUM_ID "42" the query filters on
        // is_music != 0 and album_id = "42", in the MediaStore default sort order.
        SongLoader.loadSongs(getActivity(),songs,
                Media.IS_MUSIC + " != 0" + " and " +  Media.ALBUM_ID + " =?",
                new String[]{albumId},Media.DEFAULT_SORT_ORDER);
        ((TextView)view.findViewById(R.id.totalSongs)).setText("Total Songs : " + songs.size());
        return view;
    }
}
