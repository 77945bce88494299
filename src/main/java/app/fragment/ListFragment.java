package app.fragment;

import android.widget.LinearLayout;

import app.playlist.PlaylistAdapter;

/**
 * Home of the callbacks the list screens hand to their adapters.
 */
public class ListFragment {

    /**
     * The playlist adapter's listener; PlaylistClickListener casts the adapter's callback to it and
     * passes the tapped row's layout, playlist id and name.
     */
    public interface PlaylistClickHandler extends PlaylistAdapter.PlaylistClickCallback {
        void onPlaylistClicked(LinearLayout layout, String id, String name);
    }
}
