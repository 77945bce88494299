/*
 * Leaves the add-songs screen by popping the activity's back stack and then putting the given
 * fragment into R.id.frame. Both operations are queued on the fragment manager and run in that
 * order, and the replacement is not added to the back stack.
 */
package app.playlist2;

import androidx.fragment.app.Fragment;

import videoplayer.matchchatdating.videodownloader.loan.R;

public class OpenFragmentRunnable implements Runnable
{
    public final AddSongToPlaylistFragment owner;
    public final Fragment fragment;
    
    @Override
    public void run() {
        // Pop the back stack, then show the fragment in the frame
        this.owner.getActivity().getSupportFragmentManager().popBackStack();
        this.owner.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame, this.fragment).commit();
    }
    
    public OpenFragmentRunnable(final AddSongToPlaylistFragment owner, final Fragment fragment) {
        this.owner = owner;
        this.fragment = fragment;
    }
}
