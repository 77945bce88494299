/*
 * Builds the music home screen: a toolbar set as the activity's action bar, and a tab pager
 * holding the Tracks, Albums and Artists fragments. While creating its view it also wires the
 * shared playback panel kept in MainFragment statics. A tap on the collapsed panel expands it, and
 * a slide listener is attached that onDestroyView removes again. It sets MainFragment's isBusy,
 * isAutoPlay and isSongLoaded flags to this screen's values, and hands every options menu choice
 * to SongMenu.handleGlobalMenuItem.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.library.AlbumsFragment;
import app.library.ArtistsFragment;
import app.library.TracksFragment;
import app.mainui.MainFragment;
import app.mainui.TabPagerAdapter;
import app.player.actions.SongMenu;
import app.player.panel.PanelExpandClickListener;
import app.player.panel.PanelSlideListener;

import com.google.android.material.tabs.TabLayout;

import videoplayer.matchchatdating.videodownloader.loan.R;
import videoplayer.matchchatdating.videodownloader.loan.ui.MainActivity;

public class HomeFragment extends Fragment {
    /**
     * Kept so that onDestroyView removes the same listener instance that onCreateView added.
     */
    public PanelSlideListener panelListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_bottom_fragment1_music, container, false);
        MainFragment.upPanel.setPadding(0,0,0,0);

        //for Playback Panel
        PanelExpandClickListener listener = new PanelExpandClickListener(MainFragment.slidingPanel);
        MainFragment.downPanel.setOnClickListener(listener);

        PanelSlideListener slideListener = new PanelSlideListener(MainFragment.bottomNav, MainFragment.dottedLine,
                MainFragment.downPanel, MainFragment.upPanel, getActivity());
        MainFragment.slidingPanel.addPanelSlideListener(slideListener);
        panelListener = slideListener;


        // Each screen sets these shared static flags when its view is created. These values match
        // SearchFragment's and differ from those of PlaylistFragment and QueueFragment.
        MainFragment.isBusy = true;
        MainFragment.isAutoPlay = false;
        MainFragment.isSongLoaded = false;

        ViewPager viewPager = view.findViewById(R.id.viewPager_id);



        MainActivity appCompatActivity = (MainActivity) getActivity();
        Toolbar toolbarHome = view.findViewById(R.id.toolbar);
        // The cast requires the host activity to be MainActivity. Installing the toolbar through
        // the delegate makes it the action bar that shows this fragment's options menu.
        appCompatActivity.getDelegate().setSupportActionBar(toolbarHome);

        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true);

        TabLayout tabLayout = view.findViewById(R.id.tablayout);
        // The child fragment manager is used because the tab pages live inside this fragment.
        // Fragments and titles are added in matching order, so index 0 is Tracks, 1 is Albums and
        // 2 is Artists.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        TracksFragment tracksFragment = new TracksFragment();
        tabPagerAdapter.fragments.add(tracksFragment);
        tabPagerAdapter.titles.add("Tracks");
        AlbumsFragment albumsFragment = new AlbumsFragment();
        tabPagerAdapter.fragments.add(albumsFragment);
        tabPagerAdapter.titles.add("Albums");
        ArtistsFragment artistsFragment = new ArtistsFragment();
        tabPagerAdapter.fragments.add(artistsFragment);
        tabPagerAdapter.titles.add("Artists");
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 3 is at least the page count, so all three tab fragments stay alive while the
        // user swipes instead of being recreated.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(tabPagerAdapter);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The panel outlives this view, so the listener added for it goes with the view.
        MainFragment.slidingPanel.removePanelSlideListener(panelListener);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.options_menu,menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        SongMenu.handleGlobalMenuItem(item, getActivity());
        // Returning false lets normal menu handling continue after SongMenu has acted on the item.
        return false;
    }
}
