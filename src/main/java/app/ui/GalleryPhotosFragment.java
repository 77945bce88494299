/*
 * Lists photo albums with native ads mixed into the list. onCreateView wraps an AlbumAdapter over
 * the static albums list in an AdListAdapter. It sets three columns, batches of 20, an initial
 * count of 3 and two ad unit ids, and gives the controller an AdFrameAdapter for ad frames. It
 * then installs a FragmentCallback as GalleryModel.listener and starts MediaLoader on a new
 * thread. onDestroyView clears that static listener.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import app.ads.NativeAdHelper;
import app.gallery.adapter.ObserverSafeAdapter;
import app.ads.list.AdDataObserver;
import app.ads.list.AdItem;
import app.ads.list.AdListAdapter;
import j.a.a.a.gallery.GalleryModel;
import j.a.a.a.gallery.GalleryModel.Album;
import j.a.a.a.gallery.MediaLoader;
import videoplayer.matchchatdating.videodownloader.loan.R;

import java.util.ArrayList;
import java.util.Collections;

public class GalleryPhotosFragment extends Fragment {
    /**
     * Shared by this adapter and AlbumClickListener, which indexes it by click position; while
     * null the adapter reports no rows.
     */
    public static ArrayList<Album> albums;
    public TextView emptyView;
    public ListView photoList;
    public Context context;
    public AlbumAdapter albumAdapter;
    public AdListAdapter adapterController;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        // Inflated without a parent, so the layout_* attributes on the layout's root are not
        // applied.
        View view = inflater.inflate(R.layout.fragment_galleryphotos, null);

        NativeAdHelper.initAds(getContext(),false);

        photoList = view.findViewById(R.id.photoList);
        emptyView = view.findViewById(R.id.searchEmptyView);
        // The empty view swallows touches so they do not reach anything beneath it.
        emptyView.setOnTouchListener(new ConsumeTouchListener(this));
        emptyView.setText("NoPhotos");

        NativeAdHelper.showBannerAd(getActivity(),view.findViewById(R.id.framefbnativeBanner));

        albumAdapter = new AlbumAdapter(
                this.context);
        final AdListAdapter controller = new AdListAdapter();
        // This inner Builder is handed to the AdDataObserver registered on albumAdapter, so the
        // album adapter's change notifications reach it.
        AdListAdapter.Builder b = controller.new Builder(getActivity(),
                null);
        controller.settings.spanCount = 3;
        controller.settings.batchSize = 20;
        controller.settings.initialCount = 3;
        // The id list is rebuilt each time: the string resource comes first, then the literal id.
        controller.model.ids.clear();
        String[] fbAppId = {getString(R.string.admob_native), "B3EEABB8EE11C2BE770B684D95219ECB"};
        for (String id : fbAppId)
            controller.model.ids.add(id);

        controller.adapter = albumAdapter;
        albumAdapter.registerDataSetObserver(new AdDataObserver(b));
        AdFrameAdapter frameAdapter = new AdFrameAdapter(this);
        controller.frameAdapter = frameAdapter;
        // Seeds exactly one default item only when the model has none, so items already present
        // are left as they are.
        if (controller.model.items.size() == 0) {
            controller.model.items.clear();
            controller.model.items.addAll(Collections.singletonList(AdItem.DEFAULT_ITEM));
        }
        controller.loadPage(2);
        adapterController = controller;


        photoList.setAdapter(adapterController);

        // The first visible position is captured before the notify and restored after it, so a
        // refresh keeps the scroll place; on a new list it is 0.
        int currentVisibleItem = photoList.getFirstVisiblePosition();
        albumAdapter.notifyDataSetChanged();
        photoList.setSelection(currentVisibleItem);
        photoList.setOnItemClickListener(new AlbumClickListener(this));
        // The static callback is set before the loader thread starts and lives until onDestroyView
        // clears it.
        GalleryModel.listener = new FragmentCallback(this);
        new Thread(new MediaLoader()).start();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static callback would keep this fragment and its activity reachable.
        GalleryModel.listener = null;
    }


    /**
     * Reads everything from the static albums list rather than from its own copy.
     */
    public class AlbumAdapter extends ObserverSafeAdapter {
        public ImageLoader imageLoader = ImageLoader.getInstance();
        public Context context;

        public AlbumAdapter(Context context) {
            this.context = context;
            // The built display options are not passed to the loader configuration.
            new DisplayImageOptions.Builder().showStubImage(R.drawable.ic_video_folder).showImageForEmptyUri(R.drawable.ic_video_folder).showImageOnFail(R.drawable.ic_video_folder).cacheInMemory(true).cacheOnDisk(true).resetViewBeforeLoading(true).build();
            // Initializes the shared ImageLoader singleton with a default configuration each time
            // an adapter is built.
            imageLoader.init(new ImageLoaderConfiguration.Builder(context).build());
        }

        public int getCount() {
            // For example, 5 albums give 5 rows, and a null list gives 0.
            return GalleryPhotosFragment.albums != null ? GalleryPhotosFragment.albums.size() : 0;
        }

        public Object getItem(int i) {
            // The click listener reads albums directly, so no item object is needed here.
            return null;
        }

        public long getItemId(int i) {
            return (long) i;
        }

        public boolean hasStableIds() {
            return true;
        }

        public int getViewTypeCount() {
            // Two view types are declared while getItemViewType always returns 0.
            return 0 + 2;
        }

        public int getItemViewType(int position) {
            return 0;
        }

        public boolean isEmpty() {
            return GalleryPhotosFragment.albums != null ? GalleryPhotosFragment.albums.isEmpty() : true;
        }

        public View getView(int i, View convertView, ViewGroup parent) {
            // Recycled rows are reused as is; only a null convertView inflates a new row.
            if (convertView == null) {
                convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.photo_picker_album_layout, parent, false);
            }

            View view = convertView;
            // This row exists only when getCount is above 0, so albums is non-null here.
            Album album = GalleryPhotosFragment.albums.get(i);
            ImageView cover = view.findViewById(R.id.media_photo_image);
            ((TextView) view.findViewById(R.id.album_name)).setText(album.name);
            ((TextView) view.findViewById(R.id.album_count)).setText("" + album.photos.size());
            return view;
        }

        @Override
        public boolean isEnabled(int position) {
            return true;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return true;
        }
    }
}
