/*
 * Click handler for the favorites entry in the playlist header; it opens a new FavoritesFragment
 * through MainFragment, using the adapter's activity and the tapped view.
 */
package app.playlist;

import android.view.View;

import app.mainui.MainFragment;
import app.ui.library.FavoritesFragment;

public class FavoritesClickListener implements View.OnClickListener {

    public final PlaylistAdapter adapter;

    public FavoritesClickListener(PlaylistAdapter playlistAdapter) {
        adapter = playlistAdapter;
    }

    @Override
    public void onClick(View view) {
        //open favorites playlist
        MainFragment.navigateWithAnimation(new FavoritesFragment(), adapter.activity, view);
    }
}
