package app.mainui;

import androidx.fragment.app.Fragment;

import b.m.a.a_2;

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
        b.m.a.k fragmentManager = (b.m.a.k) mainFragment.l().A();
        fragmentManager.T(fragmentManager.new i_2(null, -1, 0), false);

        b.m.a.k fragmentManager2 = (b.m.a.k) mainFragment.l().A();
        Objects.requireNonNull(fragmentManager2);

        // Puts the fragment into R.id.frame. Unlike navigateWithAnimation, this does not set the
        // back-stack fields.
        a_2 transaction = new a_2(fragmentManager2);
        transaction.e(R.id.frame, fragment);
        transaction.h();
    }
};
