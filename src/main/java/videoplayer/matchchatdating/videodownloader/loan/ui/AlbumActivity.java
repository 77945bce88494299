package videoplayer.matchchatdating.videodownloader.loan.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import app.ads.NativeAdHelper;
import app.listener.AlbumCallback;
import app.listener.OpenPhotoAction;
import app.listener.ThemedActivity;
import app.ui.GalleryPhotosFragment;
import j.a.a.a.gallery.GalleryModel;
import videoplayer.matchchatdating.videodownloader.loan.R;

/**
 * Shows the photos of one album of GalleryPhotosFragment.albums in a grid. The extra Key_ID is the
 * album's index in that list, Key_Name its title. A tap opens the photo pager at the tapped photo.
 */
public class AlbumActivity extends ThemedActivity {
    public int folderIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);

        Bundle b = getIntent().getExtras();
        folderIndex = Integer.parseInt(b.getString("Key_ID"));
        ((TextView) findViewById(R.id.album_title)).setText(b.getString("Key_Name"));
        findViewById(R.id.album_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        final AlbumCallback callback = new AlbumCallback(this);
        GridView grid = findViewById(R.id.album_grid);
        grid.setAdapter(new PhotoAdapter(this, GalleryPhotosFragment.albums.get(folderIndex).photos));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OpenPhotoAction action = new OpenPhotoAction(callback, position);
                // With an ad shown, the pager opens when the ad closes; otherwise at once.
                if (NativeAdHelper.initAdsForActivity(AlbumActivity.this, true)) {
                    MyApplication.adManager.setAdListener(action);
                } else {
                    action.onAdClosed();
                }
            }
        });
    }

    /**
     * One square cell per photo, loaded by Universal Image Loader.
     */
    public static class PhotoAdapter extends BaseAdapter {
        /** What the photo actions get to reach the album screen. */
        public interface Callback {
        }

        public final Context context;
        public final List<GalleryModel.PhotoItem> photos;

        public PhotoAdapter(Context context, List<GalleryModel.PhotoItem> photos) {
            this.context = context;
            this.photos = photos;
        }

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.album_photo_item, parent, false);
            }
            ImageLoader.getInstance().displayImage("file://" + photos.get(position).path,
                    (ImageView) convertView.findViewById(R.id.album_photo));
            return convertView;
        }
    }
}
