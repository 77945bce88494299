/*
 * Click handler for the history entry in the playlist header; it opens a new HistoryFragment
 * through MainFragment, using the adapter's activity and the tapped view.
 */
package app.playlist;

import android.view.View;

import app.mainui.MainFragment;
import app.ui.library.HistoryFragment;

public class HistoryClickListener implements View.OnClickListener {

    public final PlaylistAdapter adapter;

    public HistoryClickListener(PlaylistAdapter playlistAdapter) {
        adapter = playlistAdapter;
    }

    @Override
    public void onClick(View view) {
        //open recently played playlist
        MainFragment.navigateWithAnimation(new HistoryFragment(), adapter.activity, view);
    }
}
