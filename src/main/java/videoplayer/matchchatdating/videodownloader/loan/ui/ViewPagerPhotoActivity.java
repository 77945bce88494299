/*
 * Shows the photos of one gallery album full screen in a swipeable pager, starting at a chosen
 * photo. onCreate reads the album index ("folder_name") and start position from the intent extras
 * and takes that album's photo list from the static GalleryPhotosFragment.albums. An inline
 * PagerAdapter builds one ThumbnailView per page on demand and loads its image through the shared
 * Universal Image Loader instance.
 */
package videoplayer.matchchatdating.videodownloader.loan.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.listener.ThemedActivity;
import app.ui.GalleryPhotosFragment;
import com.nostra13.universalimageloader.core.ImageLoader;

import j.a.a.a.gallery.GalleryModel;
import j.a.a.a.gallery.ThumbnailListener;
import app.video.player.core.gallery.ThumbnailView;

import java.util.List;

import videoplayer.matchchatdating.videodownloader.loan.R;

public class ViewPagerPhotoActivity extends ThemedActivity implements  ViewPager.OnPageChangeListener {
    public ViewPager viewPager;
    public ImageView backButton;
    public Context context;
    public List<GalleryModel.PhotoItem> photos;
    public int position;
    public int folderIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);
        this.context = this;

        Bundle b = getIntent().getExtras();
        // "folder_name" holds an int index into albums, and getInt returns 0 when the key is
        // absent. An index outside the list makes the get below throw.
        folderIndex = b.getInt("folder_name");
        position = b.getInt("position", 0);
        photos = GalleryPhotosFragment.albums.get(folderIndex).photos;

        this.viewPager = (ViewPager) findViewById(R.id.vp_base_app);
        backButton = (ImageView) (findViewById(R.id.imageViewBack));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewPagerPhotoActivity.this.finish();
            }
        });
        this.viewPager.setOnPageChangeListener(this);


        // Fades this screen in with no exit animation for the previous one.
        overridePendingTransition(R.anim.activity_alpha_action_in, 0);
        this.viewPager.setAdapter(pagerAdapter);
        // Called after setAdapter so the pager already knows the album's page count when it jumps
        // to the start photo.
        this.viewPager.setCurrentItem(position);
    }

    /**
     * Each page is a fresh ThumbnailView added to the container and returned as its own key.
     * isViewFromObject compares by identity, and destroyItem removes that same view.
     */
    public PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ThumbnailView view = new ThumbnailView(context);
            ((ViewPager) container).addView(view);
            GalleryModel.PhotoItem item = ViewPagerPhotoActivity.this.photos.get(position);
            loadAdmob(view, "file://" + item.path);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);


        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of throwing.
            return photos == null ? 0 : photos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    };

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int position) {
        this.position = position;
    }

    /**
     * Starts a load of uri on the shared ImageLoader, with a ThumbnailListener wrapping the page's
     * view to receive the callbacks. Any exception thrown while starting, such as the
     * IllegalStateException of a loader that was never initialised, is printed and the page is
     * left without an image.
     */
    private void loadAdmob(ThumbnailView imageView, String uri) {
        try {
            ImageLoader imageLoader;
            imageLoader = ImageLoader.getInstance();
            ThumbnailListener listener = new ThumbnailListener(imageView);
            imageLoader.loadImage(uri, listener);

        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }
}
