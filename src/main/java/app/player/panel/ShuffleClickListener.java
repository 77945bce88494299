/*
 * Toggles shuffle on the shared song list while the current song keeps playing from where it was.
 * Turning shuffle on shuffles MainFragment.songList in place, and turning it off sorts the list by
 * title instead of restoring an earlier order. In both cases the index is found again, the
 * reordered list is saved and shown, repeat-all is cleared, and playback restarts on the same song
 * before seeking back.
 */
package app.player.panel;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.Random;

import app.mainui.MainFragment;
import app.song.Song;
import videoplayer.matchchatdating.videodownloader.loan.R;

public final class ShuffleClickListener implements View.OnClickListener {
    public final Context context;

    @Override
    public void onClick(View view) {
        // The song and its position are captured before reordering, since the old index points at
        // a different song afterwards.
        Song current = MainFragment.songList.get(MainFragment.currentSongIndex);
        int playedMs = MainFragment.mediaPlayer.getCurrentPosition();
        if (MainFragment.isShuffle) {
            MainFragment.isShuffle = false;
            MainFragment.isRepeatAll = false;
            Collections.sort(MainFragment.songList, new SongTitleComparator());
            // indexOf uses Song equality and returns the first match, so if the list holds equal
            // songs the earliest one is chosen.
            MainFragment.currentSongIndex = MainFragment.songList.indexOf(current);
            MainFragment.queueDatabase.saveQueue(MainFragment.songList);
            app.media.util.MediaHelper.reloadQueue();
           MainFragment. songAdapter.notifyDataSetChanged();
            MainFragment.shuffleButton.setImageResource(R.drawable.shuffle);
        } else {
            MainFragment.isShuffle = true;
            MainFragment.isRepeatAll = false;
            // Seeding with nanoTime gives a different order on each click.
            Collections.shuffle(MainFragment.songList, new Random(System.nanoTime()));
            MainFragment.currentSongIndex = MainFragment.songList.indexOf(current);
            MainFragment.queueDatabase.saveQueue(MainFragment.songList);
            app.media.util.MediaHelper.reloadQueue();
           MainFragment. songAdapter.notifyDataSetChanged();
            MainFragment.shuffleButton.setImageResource(R.drawable.shuffle_dark);
        }
        MainFragment.repeatAllButton.setSelected(false);
        MainFragment.repeatAllButton.setImageResource(R.drawable._repeat_all);
        // The index followed the current song to its place in the reordered list, so playback
        // goes on with it from where it was.
        MainFragment.player.startPlayback(context, MainFragment.songList, MainFragment.currentSongIndex);
        // The seek has to come after startPlayback, which resets the player and starts it from 0.
        MainFragment.mediaPlayer.seekTo(playedMs);
    }

    public ShuffleClickListener(Context context) {
        this.context = context;
    }
}
