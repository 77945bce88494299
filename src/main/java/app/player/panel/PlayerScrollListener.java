/*
 * Drives playback from a paging song list. While the list moves, the row at the snap position
 * shrinks. When the list settles, that row is scaled back, its song starts playing if it is not
 * already current, and MainFragment's queue is rebuilt from that song to the end of the list. All
 * of this reads and writes the shared static state in MainFragment.
 */
package app.player.panel;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.mainui.MainFragment;
import app.song.Song;

import videoplayer.matchchatdating.videodownloader.loan.R;

public final class PlayerScrollListener extends RecyclerView.OnScrollListener
{
    public final LinearLayoutManager layoutManager;
    public final PagerSnapHelper snapHelper;
    public final Context context;
    
    // Scroll state changed; state 0 means the list came to rest.
    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        int position;
        try {
            // The snap helper gives the view nearest the snap point, and the layout manager turns
            // it into an adapter position; that position is used both for the row lookup and as
            // the new song index.
            position = this.layoutManager.getPosition(this.snapHelper.findSnapView(this.layoutManager));
        }
        catch (NullPointerException ex) {
            ex.printStackTrace();
            // A null during the lookup (an empty list, or no row laid out) leaves the current song
            // and the rows as they are.
            return;
        }
        final RelativeLayout relativeLayout = MainFragment.photoRecycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.relative);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Playback restarts only when the position changes, so settling back on the same page
            // leaves the current song playing.
            if (MainFragment.currentSongIndex != position) {
                MainFragment.currentSongIndex = position;
                MainFragment.player.startPlayback(this.context, MainFragment.songList, MainFragment.currentSongIndex);
            }
            relativeLayout.animate().setDuration(350L).scaleX(1.0f).scaleY(1.0f).setInterpolator(new AccelerateInterpolator()).start();
            // Rebuild the queue from the current song to the end of the list
            MainFragment.queueSongs.clear();
            // Each song is copied into a new Song; with 5 songs and current index 2, the queue
            // holds copies of songs 2, 3 and 4.
            for (int i = MainFragment.currentSongIndex; i <= MainFragment.songList.size() - 1; ++i) {
                MainFragment.queueSongs.add(new Song(MainFragment.songList.get(i).title, MainFragment.songList.get(i).artist, MainFragment.songList.get(i).artUri, MainFragment.songList.get(i).filePath, MainFragment.songList.get(i).songId, MainFragment.songList.get(i).getDuration()));
            }
            MainFragment.queueAdapter.notifyDataSetChanged();
            return;
        }
        // Any non-idle state, dragging or settling, shrinks the row to 85% over 100 ms.
        relativeLayout.animate().setDuration(100L).scaleX(0.85f).scaleY(0.85f).setInterpolator(new AccelerateInterpolator()).start();
    }
    
    public PlayerScrollListener(final LinearLayoutManager layoutManager, final PagerSnapHelper snapHelper, final Context context) {
        this.layoutManager = layoutManager;
        this.snapHelper = snapHelper;
        this.context = context;
    }
}
