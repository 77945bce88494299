package app.gallery.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import j.a.a.a.gallery.MediaItem;

import java.io.File;

import videoplayer.matchchatdating.videodownloader.loan.R;

/**
 * One page of the image pager: shows the file of its imageData argument; imageType names the tab
 * the item comes from (RecentFragment / SavedFragment IMAGE_TYPE).
 */
public class ImageFragment extends Fragment {

    public MediaItem imageData;
    public int imageType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        imageData = getArguments().getParcelable("imageData");
        imageType = getArguments().getInt("imageType");
        ImageView view = (ImageView) inflater.inflate(R.layout.fragment_image, container, false);
        Glide.with(this).load(new File(imageData.path)).into(view);
        return view;
    }
}
