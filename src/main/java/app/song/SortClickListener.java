/*
 * Sort button handler. It sorts the adapter's songs by title, switches MainFragment to repeat-all
 * with shuffle off and updates the button icons. It then stores the sorted list as the queue and
 * starts playback from the first song.
 */
package app.song;

import android.view.View;

import app.mainui.MainFragment;
import app.media.util.MediaHelper;

import java.util.Collections;
import java.util.Comparator;

import videoplayer.matchchatdating.videodownloader.loan.R;

public class SortClickListener implements View.OnClickListener
{
    public final SongAdapter2 owner;

    public SortClickListener(SongAdapter2 songAdapter2) {
        owner = songAdapter2;
    }

    @Override
    public void onClick(View view) {
        Collections.sort(owner.songs, new Comparator() {
            @Override
            public int compare(Object first, Object second) {
                String titleFirst = ((Song) first).title;
                String titleSecond = ((Song) second).title;
                // String.compareTo orders by UTF-16 code units, so the sort is case-sensitive and
                // "Zoo" comes before "apple"; a null title throws NullPointerException.
                return titleFirst.compareTo(titleSecond);
            }
        });

        MainFragment.isRepeatAll = true;
        MainFragment.isShuffle = false;
        MainFragment.currentSongIndex = 0;

        MainFragment.shuffleButton.setImageResource(R.drawable.shuffle);
        MainFragment.repeatAllButton.setImageResource(R.drawable._repeat_all_dark);

        // Saving and then loading puts the sorted order into MainFragment.songList, which the
        // playback call below reads.
        MainFragment.queueDatabase.saveQueue(owner.songs);

        MainFragment.queueDatabase.loadQueue(MainFragment.songList);

        MainFragment.player.startPlayback(owner.context, MainFragment.songList, MainFragment.currentSongIndex);

        MediaHelper.reloadQueue();
    }
}
