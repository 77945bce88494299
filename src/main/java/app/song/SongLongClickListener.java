/*
 * Long-press handler for a song row in SongAdapter2. Only while MainFragment.isBusy or isAutoPlay
 * is set does it bounce the view and open the SongMenu options. It hands that menu a
 * delete-confirmation dialog and the list index position - 1.
 */
package app.song;

import android.app.AlertDialog;
import android.view.View;
import android.view.animation.AnimationUtils;

import app.mainui.MainFragment;
import app.player.actions.SongMenu;

import videoplayer.matchchatdating.videodownloader.loan.R;

public class SongLongClickListener implements View.OnLongClickListener
{
    public final SongAdapter2 owner;
    public final Song song;
    public final int position;

    public SongLongClickListener(SongAdapter2 songAdapter2, Song song, int position) {
        owner = songAdapter2;
        this.song = song;
        this.position = position;

    }

    @Override
    public boolean onLongClick(View view)
    {
        // If neither flag is set, no animation or menu appears.
        if (MainFragment.isBusy || MainFragment.isAutoPlay) {
            view.startAnimation(AnimationUtils.loadAnimation(owner.context, R.anim.bounce));
            SongMenu songMenu = new SongMenu();
            songMenu.showSongOptions(view, song, owner.context, MainFragment.queueDatabase,

                    new AlertDialog.Builder(owner.context)
                            .setTitle("DELETE")
                            .setMessage("Are you sure to delete " + song.title + " ?")
                            .setPositiveButton("Delete", new DeleteSongListener(owner, position - 1))
                            .setNegativeButton("Cancel", new DismissDialogListener(owner))
                            .create(), position - 1, owner, owner.songs);
        }
        // Returns false in every case, so the long press is reported as not consumed.
        return false;
    }
}
