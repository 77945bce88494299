package app.playlist2;

import androidx.fragment.app.Fragment;

import b.m.a.k;

import videoplayer.matchchatdating.videodownloader.loan.R;

/**
 * Pops the back stack, then puts the given fragment in the frame; a Runnable so it can be posted
 * with a delay.
 */
public class OpenFragmentRunnable implements Runnable
{
    public final AddSongToPlaylistFragment owner;
    public final Fragment fragment;
    
    @Override
    public void run() {
        // Pop the back stack, then show the fragment in the frame
        final k popManager = (k)this.owner.l().A();
        popManager.T(popManager.new i_2(null, -1, 0), false);
        final k manager = (k)this.owner.l().A();
        final b.m.a.a_2 transaction = new b.m.a.a_2(manager);
        transaction.e(R.id.frame, this.fragment);
        transaction.h();
    }
    
    public OpenFragmentRunnable(final AddSongToPlaylistFragment owner, final Fragment fragment) {
        this.owner = owner;
        this.fragment = fragment;
    }
}
