/*
 * Shuffle button handler. It switches MainFragment to shuffle mode with repeat-all off, updates
 * both button icons and shuffles the adapter's songs in place. It then stores them as the queue
 * and starts playback from the first song.
 */
package app.song;

import android.view.View;

import app.mainui.MainFragment;
import app.media.util.MediaHelper;

import java.util.Collections;
import java.util.Random;

import videoplayer.matchchatdating.videodownloader.loan.R;

public class ShuffleClickListener implements View.OnClickListener
{
    public final SongAdapter2 owner;

    public ShuffleClickListener(SongAdapter2 songAdapter2) {
        owner = songAdapter2;
    }

    @Override
    public void onClick(View view) {

        MainFragment.isShuffle = true;
        MainFragment.isRepeatAll = false;
        MainFragment.currentSongIndex = 0;

        MainFragment.shuffleButton.setImageResource(R.drawable.shuffle_dark);
        MainFragment.repeatAllButton.setSelected(false);
        MainFragment.repeatAllButton.setImageResource(R.drawable._repeat_all);

        // The seed comes from nanoTime, so each tap gives a new order.
        Collections.shuffle(owner.songs, new Random(System.nanoTime()));
        // Saving and then loading copies the shuffled order into MainFragment.songList, which the
        // playback call below reads.
        MainFragment.queueDatabase.saveQueue(owner.songs);

        MainFragment.queueDatabase.loadQueue(MainFragment.songList);

        MainFragment.currentSongIndex = 0;

        MainFragment.player.startPlayback(owner.context, MainFragment.songList, MainFragment.currentSongIndex);
        MediaHelper.reloadQueue();
    }
}
