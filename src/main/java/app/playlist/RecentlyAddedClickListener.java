/*
 * Click handler for the recently added entry in the playlist header; it opens a new
 * RecentlyAddedFragment through MainFragment, using the adapter's activity and the tapped view.
 */
package app.playlist;

import android.view.View;

import app.mainui.MainFragment;
import app.ui.library.RecentlyAddedFragment;

public class RecentlyAddedClickListener implements View.OnClickListener
{

    public final PlaylistAdapter adapter;

    public RecentlyAddedClickListener(PlaylistAdapter playlistAdapter)
    {
        adapter = playlistAdapter;
    }

    @Override
    public void onClick(View view) {
        //open recently added playlist
        MainFragment.navigateWithAnimation(new RecentlyAddedFragment(), adapter.activity, view);
    }
}
