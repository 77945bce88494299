/*
 * Opens a full-screen dialog with a pager over a tab's media items. newInstance packs the items,
 * the start position and the tab type into the arguments, and onCreateView reads them back to
 * build the pager's adapter and pick the start page.
 */
package app.gallery.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import app.gallery.adapter.ImagePagerAdapter;
import j.a.a.a.gallery.MediaItem;

import java.util.ArrayList;
import java.util.List;

import videoplayer.matchchatdating.videodownloader.loan.R;

/**
 * Full-screen pager of a tab's items (ImagePagerAdapter), starting at one of them; back closes it.
 */
public class ImagePagerFragment extends DialogFragment {

    public static ImagePagerFragment newInstance(List<MediaItem> items, int position, int imageType) {
        Bundle args = new Bundle();
        // The list is copied into an ArrayList because a Bundle stores only ArrayLists of
        // Parcelables, so MediaItem must be Parcelable.
        args.putParcelableArrayList("items", new ArrayList<>(items));
        args.putInt("position", position);
        args.putInt("imageType", imageType);
        ImagePagerFragment fragment = new ImagePagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs in onCreate, before the dialog is built, so the dialog gets the full-screen
        // theme with no title.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewPager pager = (ViewPager) inflater.inflate(R.layout.fragment_image_pager, container, false);
        List<MediaItem> items = getArguments().getParcelableArrayList("items");
        pager.setAdapter(new ImagePagerAdapter(getChildFragmentManager(), items, getArguments().getInt("imageType")));
        // The page is set only after setAdapter, because the pager can move only to a page its
        // adapter provides.
        pager.setCurrentItem(getArguments().getInt("position"));
        return pager;
    }
}
