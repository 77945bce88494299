/*
 * Shows the current play queue using the song list and adapter that MainFragment holds in statics.
 * On view creation it sets the shared screen flags and loads the queue from QueueDatabase into
 * MainFragment.songList. It then scrolls to the current song, attaches a fast scroller, and has
 * MediaHelper add swipe handling backed by the same database. Menu choices go to
 * SongMenu.handleGlobalMenuItem.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mainui.MainFragment;
import app.media.util.MediaHelper;
import app.player.actions.QueueDatabase;
import app.player.actions.SongMenu;

import com.futuremind.recyclerviewfastscroll.FastScroller;

import videoplayer.matchchatdating.videodownloader.loan.R;

public class QueueFragment extends Fragment {

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.options_menu,menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_bottom_fragment4_queue, container, false);
        // This queue screen sets isSongLoaded true; the Home, Playlist and Search screens set it
        // false.
        MainFragment.isSongLoaded = true;
        MainFragment.isBusy = false;
        MainFragment.isAutoPlay = false;

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        FastScroller scroller = view.findViewById(R.id.fastScroll);
        setHasOptionsMenu(true);

        QueueDatabase db = new QueueDatabase(getActivity());
        // Loads into the static MainFragment.songList rather than a local list, so the loaded
        // queue is shared beyond this fragment.
        db.loadQueue(MainFragment.songList);

        recyclerView.setAdapter(MainFragment.songAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Uses the shared currentSongIndex so the playing track is in view when the screen opens.
        recyclerView.scrollToPosition(MainFragment.currentSongIndex);
        scroller.setRecyclerView(recyclerView);
        scroller.setBubbleTextAppearance(R.style.StylerScrollerTextAppereance);

        // The same QueueDatabase instance used for loading is passed on, so swipe handling works
        // against the database the queue came from.
        MediaHelper.attachSwipeHelper(getActivity(), db, recyclerView);


        return view;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        SongMenu.handleGlobalMenuItem(item, getActivity());
        return false;
    }
}
