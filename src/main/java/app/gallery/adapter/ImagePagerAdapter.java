/*
 * Supplies one ImageFragment per entry of items to a ViewPager. Each fragment's arguments carry
 * the entry under imageData and the shared imageType under imageType.
 */
package app.gallery.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import j.a.a.a.gallery.MediaItem;
import app.gallery.ui.ImageFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class ImagePagerAdapter extends FragmentStatePagerAdapter {
    public List<MediaItem> items;

    /**
     * The same value is given to every page.
     */
    public int imageType;

    public ImagePagerAdapter(FragmentManager fm, List<MediaItem> items, int imageType) {
        super(fm);
        this.items = items;
        this.imageType = imageType;
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is built on each call, and FragmentStatePagerAdapter decides when to
        // call and keeps the saved state of removed pages.
        MediaItem item = items.get(position);
        Bundle bundle = new Bundle();
        bundle.putParcelable("imageData", item);
        bundle.putInt("imageType", imageType);
        Fragment fragment = new ImageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: pages are always recreated
        return -2;
    }
}
