package app.playlist2;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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
        final FragmentManager popManager = this.owner.getActivity().getSupportFragmentManager();
        popManager.popBackStack();
        final FragmentManager manager = this.owner.getActivity().getSupportFragmentManager();
        final FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.frame, this.fragment);
        transaction.commit();
    }
    
    public OpenFragmentRunnable(final AddSongToPlaylistFragment owner, final Fragment fragment) {
        this.owner = owner;
        this.fragment = fragment;
    }
}
