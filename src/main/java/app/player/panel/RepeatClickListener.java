/*
 * Toggles repeat-all in the shared player state, along with the repeat button's selected flag and
 * icon. Either direction also turns shuffle off, so after this click the two modes are never on
 * together.
 */
package app.player.panel;

import android.view.View;

import app.mainui.MainFragment;
import videoplayer.matchchatdating.videodownloader.loan.R;

public final class RepeatClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        if (MainFragment.isRepeatAll) {
            MainFragment.isRepeatAll = false;
            MainFragment.isShuffle = false;
            MainFragment.repeatAllButton.setSelected(false);
            MainFragment.repeatAllButton.setImageResource(R.drawable._repeat_all);
        } else {
            MainFragment.isRepeatAll = true;
            MainFragment.isShuffle = false;
            MainFragment.repeatAllButton.setSelected(true);
            MainFragment.repeatAllButton.setImageResource(R.drawable._repeat_all_dark);
        }
        // Both branches clear shuffle, so its button shows the off icon.
        MainFragment.shuffleButton.setImageResource(R.drawable.shuffle);
    }
}
