/*
 * Routes taps on the bottom navigation bar to content screens. Each of the four known menu ids
 * builds a new fragment and passes it to MainFragment.showFragment, which swaps it into the frame
 * after a short delay. Returning true lets the navigation view mark the tapped item as selected,
 * while any other id returns false and the selection stays unchanged.
 */
package app.mainui;

import android.view.MenuItem;

import app.fragment.HomeFragment;
import app.fragment.PlaylistFragment;
import app.fragment.QueueFragment;
import app.fragment.SearchFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import videoplayer.matchchatdating.videodownloader.loan.R;

public class BottomNavListener  implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainFragment mainFragment;

    public BottomNavListener(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.music:
                // A fresh fragment is built on every tap, so no state from an earlier visit to the
                // same tab is reused.
                MainFragment.showFragment(mainFragment, new HomeFragment());
                break;
            case R.id.search:
                MainFragment.showFragment(mainFragment, new SearchFragment());
                break;
            case R.id.queue:
                MainFragment.showFragment(mainFragment, new QueueFragment());
                break;
            case R.id.playlist:
                MainFragment.showFragment(mainFragment, new PlaylistFragment());
                break;
            default:
                return false;
        }
        return true;
    }
};
