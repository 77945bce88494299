/*
 * Runnable that MainFragment.showFragment posts with a delay. It pops the top back stack entry and
 * then replaces R.id.frame with the given fragment, so tab switches don't stack on one another.
 */
package app.mainui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Objects;

import videoplayer.matchchatdating.videodownloader.loan.R;

public class ShowFragmentTask implements Runnable {
    public final MainFragment mainFragment;
    public final Fragment fragment;

    public ShowFragmentTask(MainFragment mainFragment, Fragment fragment) {
        this.mainFragment = mainFragment;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        FragmentManager fragmentManager = mainFragment.getActivity().getSupportFragmentManager();
        // popBackStack is asynchronous. It drops the top entry, such as a screen added by
        // navigateWithAnimation, before the new tab is committed.
        fragmentManager.popBackStack();

        FragmentManager fragmentManager2 = mainFragment.getActivity().getSupportFragmentManager();
        Objects.requireNonNull(fragmentManager2);

        // Puts the fragment into R.id.frame. Unlike navigateWithAnimation, this does not add the
        // transaction to the back stack.
        FragmentTransaction transaction = fragmentManager2.beginTransaction();
        transaction.replace(R.id.frame, fragment);
        transaction.commit();
    }
};
