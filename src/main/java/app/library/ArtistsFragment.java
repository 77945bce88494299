/*
 * Shows the device's audio artists in a three-column grid, queried from MediaStore and sorted by
 * artist name without regard to case. Each cursor row becomes an Artist that holds the name plus
 * the album and track counts. The adapter and fast scroller are attached before the list is
 * filled. Because the adapter holds this same list, the rows loaded afterwards, still before the
 * view is returned, are the ones it shows. A tap opens ArtistDetailFragment with the artist name
 * as its only argument.
 */
package app.library;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.artist.Artist;
import app.artist.ArtistAdapter;
import app.mainui.MainFragment;
import app.player.panel.GridSpacingItemDecoration;
import app.ui.detail.ArtistDetailFragment;

import com.futuremind.recyclerviewfastscroll.FastScroller;

import java.util.ArrayList;

import videoplayer.matchchatdating.videodownloader.loan.R;

public class ArtistsFragment extends Fragment {

    public ArtistsFragment() {
        // Required empty public constructor
    }

    /**
     * This list is shared with the adapter by reference and is refilled in onCreateView.
     */
    public ArrayList<Artist> artists = new ArrayList<>();
    public ArtistAdapter adapter;

    //to initialise the fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewToReturn = inflater.inflate(R.layout.fragment_top_fragment3_artists, container, false);

        RecyclerView myRecycler = viewToReturn.findViewById(R.id.recyclerView);

        FastScroller fastScroller = viewToReturn.findViewById(R.id.fastScroll);
        // At this point the adapter is built over a list that is empty or stale, and the query
        // below fills it before the view is returned.
        myRecycler.setAdapter(adapter = new ArtistAdapter(artists, getActivity()));
        fastScroller.setRecyclerView(myRecycler);
        fastScroller.setBubbleTextAppearance(R.style.StylerScrollerTextAppereance);

        // Three columns here, matching the span count given to GridSpacingItemDecoration on the
        // next line.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        myRecycler.addItemDecoration(new GridSpacingItemDecoration(3, 50, true));
        myRecycler.setLayoutManager(layoutManager);

        // Clearing first keeps artists from being duplicated when the view is recreated on the
        // same fragment instance.
        artists.clear();
        Cursor cursor = getActivity().getContentResolver().query(
                MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI,
                null,
                null,
                null,
                MediaStore.Audio.Artists.ARTIST + " COLLATE NOCASE ASC");

        // A null cursor, or one with no rows, leaves the list empty.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    // NUMBER_OF_ALBUMS and NUMBER_OF_TRACKS are numeric columns read through
                    // getString, so Artist receives text such as "3" and "27".
                    artists.add(new Artist(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Artists.ARTIST)),
                            cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Artists.NUMBER_OF_ALBUMS)),
                            cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Artists.NUMBER_OF_TRACKS))));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        adapter.listener = new ArtistActionListener() {
            @Override
            public void artistClicked(LinearLayout linear, View view, Artist artist, int position) {
                Fragment fragment = new ArtistDetailFragment();
                Bundle args = new Bundle();
                // The name is the only argument, so it is the sole key the detail screen receives.
                args.putString("ARTIST_NAME", artist.name);
                fragment.setArguments(args);
                MainFragment.navigateWithAnimation(fragment, getActivity(), view);

            }
        };

        return viewToReturn;
    }

    /** The listener a row tap or long press reaches through ArtistClickListener. */
    public interface ArtistActionListener extends ArtistAdapter.ArtistListener {
        void artistClicked(LinearLayout linearLayout, View view, Artist artist, int position);
    }
}
