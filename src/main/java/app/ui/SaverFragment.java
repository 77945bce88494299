package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.gallery.ui.ImagePagerFragment;
import app.mainui.TabPagerAdapter;
import app.presenter.MediaPresenter;
import j.a.a.a.gallery.MediaItem;

import java.util.List;

import videoplayer.matchchatdating.videodownloader.loan.R;
import videoplayer.matchchatdating.videodownloader.loan.ui.VideoPlayerActivity;

/**
 * The status saver: a Recent tab (the status folder) and a Saved tab (the app's saved folder).
 */
public class SaverFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_saver, container, false);
        TabPagerAdapter tabs = new TabPagerAdapter(getChildFragmentManager());
        tabs.fragments.add(new RecentFragment());
        tabs.titles.add(getString(R.string.saver_recent));
        tabs.fragments.add(new SavedFragment());
        tabs.titles.add(getString(R.string.saver_saved));
        ViewPager pager = view.findViewById(R.id.saver_pager);
        pager.setAdapter(tabs);
        // Switching tabs lists both folders again, so each shows what the other saved or deleted.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (Fragment tab : getChildFragmentManager().getFragments()) {
                    if (tab instanceof MediaPresenter.MediaView) {
                        ((MediaPresenter.MediaView) tab).refresh();
                    }
                }
            }
        });
        ((TabLayout) view.findViewById(R.id.saver_tabs)).setupWithViewPager(pager);
        return view;
    }

    /**
     * A video plays in VideoPlayerActivity; an image opens a pager of the tab's items at it.
     */
    public static void openItem(Fragment tab, List<MediaItem> items, int position, int imageType) {
        MediaItem item = items.get(position);
        if (item.pinned) {
            Intent intent = new Intent(tab.getActivity(), VideoPlayerActivity.class);
            intent.putExtra("VideoPath", item.path);
            tab.startActivity(intent);
        } else {
            ImagePagerFragment.newInstance(items, position, imageType).show(tab.getChildFragmentManager(), null);
        }
    }
}
