/*
 * Builds a two-column grid of the device's audio albums, queried from MediaStore each time the
 * view is created and sorted by album name without regard to case. Each cursor row becomes an
 * Album that holds the name, the artist, the id and an album-art content URI built from that id.
 * The list feeds an AlbumAdapter, which is also wired to a fast scroller. A listener set on the
 * adapter turns a tap into an AlbumDetailFragment, opened through
 * MainFragment.navigateWithAnimation with the album's id, name and art URI as arguments.
 */
package app.library;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.album.Album;
import app.album.AlbumAdapter;
import app.mainui.MainFragment;
import app.player.panel.GridSpacingItemDecoration;
import app.ui.detail.AlbumDetailFragment;

import com.futuremind.recyclerviewfastscroll.FastScroller;

import java.util.ArrayList;

import videoplayer.matchchatdating.videodownloader.loan.R;

public class AlbumsFragment extends Fragment  {


    public AlbumsFragment() {
        // Required empty public constructor
    }

    /**
     * The adapter is built over this same list instance, so what the grid shows is whatever this
     * list holds.
     */
    public ArrayList<Album> albums = new ArrayList<>();
    public AlbumAdapter adapter;

    //to initialise the fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewToReturn = inflater.inflate(R.layout.fragment_top_fragment2_albums, container, false);

        RecyclerView myRecycler = viewToReturn.findViewById(R.id.recyclerView);
        FastScroller fastScroller = viewToReturn.findViewById(R.id.fastScroll);
        // The fragment instance and this list can outlive its view, so without this clear a second
        // onCreateView would append every album again and show each one twice.
        albums.clear();

        // A null projection fetches every column, and the sort clause orders by album name
        // ignoring case, so "abba" comes before "Beatles".
        Cursor cursor = getActivity().getContentResolver().query(
                MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                null,
                null,
                null,
                MediaStore.Audio.Albums.ALBUM + " COLLATE NOCASE ASC");

        // ContentResolver.query may return null, and in that case the grid is simply left empty.
        if (cursor != null) {
            // moveToFirst returns false on a cursor with no rows, so the do-while body runs only
            // when at least one album exists.
            if (cursor.moveToFirst()) {
                do {
                    Uri albumUri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), Long.valueOf(cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Albums._ID))));
                    // The _ID read as a string becomes album.id, and the click handler later
                    // passes it on as ALBUM_ID.
                    albums.add(new Album(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Albums.ALBUM)), cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Albums.ARTIST)),
                            cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Albums._ID)), albumUri));
                } while (cursor.moveToNext());
            }
            // The cursor is closed only after every row has been read into an Album.
            cursor.close();
        }

        // The assignment inside setAdapter stores the adapter in the field, which the listener
        // assignment below depends on.
        myRecycler.setAdapter(adapter = new AlbumAdapter(albums, getActivity()));
        fastScroller.setRecyclerView(myRecycler);
        fastScroller.setBubbleTextAppearance(R.style.StylerScrollerTextAppereance);

        // Both the layout manager and the spacing decoration use 2 columns, so keep the two values
        // equal.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        myRecycler.addItemDecoration(new GridSpacingItemDecoration(2, 50, true));
        myRecycler.setLayoutManager(layoutManager);



        // The listener is a field on the adapter and is read when a row is tapped, so it must be
        // set on this same adapter instance.
        adapter.listener = new AlbumActionListener() {
            @Override
            public void albumClicked(LinearLayout linear, View view, Album album, int position) {
                Fragment fragment = new AlbumDetailFragment();
                Bundle args = new Bundle();
                // The keys AlbumDetailFragment reads: the id selects the songs, the art URI fills
                // the header image.
                args.putString("ALBUM_ID", album.id);
                args.putString("ALBUM_NAME", album.name);
                // The Uri is stored as its string form, because that is how it travels in the
                // argument bundle.
                args.putString("SONG_ART", album.artUri.toString());
                fragment.setArguments(args);
                // The tapped row's view is handed along with the new fragment.
                MainFragment.navigateWithAnimation(fragment, getActivity(), view);
            }
        };

        return viewToReturn;
    }

    /** The listener a row tap reaches through AlbumClickListener. */
    public interface AlbumActionListener extends AlbumAdapter.AlbumListener {
        void albumClicked(LinearLayout linearLayout, View view, Album album, int position);
    }
}
