/*
 * Animates the current song's row in MainFragment's photo list back to full size over 350 ms. If
 * that position has no view holder, the lookup throws a NullPointerException; it is printed and
 * ignored, so the row stays as it is.
 */
package app.player.panel;

import android.view.View;
import android.view.animation.AccelerateInterpolator;

import app.mainui.MainFragment;

import videoplayer.matchchatdating.videodownloader.loan.R;

public final class ResetScaleRunnable implements Runnable
{
    @Override
    public void run() {
        try {
            final View itemView = MainFragment.photoRecycler.findViewHolderForAdapterPosition(MainFragment.currentSongIndex).itemView;
            itemView.findViewById(R.id.relative).animate().setDuration(350L).scaleX(1.0f).scaleY(1.0f).setInterpolator(new AccelerateInterpolator()).start();
        }
        catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }
}
