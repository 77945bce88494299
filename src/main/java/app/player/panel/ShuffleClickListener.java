package app.player.panel;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.Random;

import app.mainui.MainFragment;
import videoplayer.matchchatdating.videodownloader.loan.R;

public final class ShuffleClickListener implements View.OnClickListener {
    public final Context context;

    @Override
    public void onClick(View view) {
        // Turning shuffle off sorts the list by title rather than restoring the earlier order.
        // Turning it on shuffles the list in place. Both branches clear repeat-all.
        if (MainFragment.isShuffle) {
            MainFragment.isShuffle = false;
            MainFragment.isRepeatAll = false;
            Collections.sort(MainFragment.songList, new SongTitleComparator());
            MainFragment.photoAdapter.saveQueue(MainFragment.songList);
            app.media.util.MediaHelper.reloadQueue();
           MainFragment. songAdapter.notifyDataSetChanged();
            MainFragment.shuffleButton.setImageResource(R.drawable.shuffle);
        } else {
            MainFragment.isShuffle = true;
            MainFragment.isRepeatAll = false;
            Collections.shuffle(MainFragment.songList, new Random(System.nanoTime()));
            MainFragment.photoAdapter.saveQueue(MainFragment.songList);
            app.media.util.MediaHelper.reloadQueue();
           MainFragment. songAdapter.notifyDataSetChanged();
            MainFragment.shuffleButton.setImageResource(R.drawable.shuffle_dark);
        }
        // The index is unchanged, so playback restarts with whatever song now sits at that
        // position in the reordered list.
        MainFragment.player.startPlayback(context, MainFragment.songList, MainFragment.currentSongIndex);
    }

    public ShuffleClickListener(Context context) {
        this.context = context;
    }
}
