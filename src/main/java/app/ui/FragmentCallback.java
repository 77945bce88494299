/*
 * GalleryModel.Callback that keeps its fragment; GalleryPhotosFragment installs it as the static
 * GalleryModel.listener.
 */
package app.ui;

import j.a.a.a.gallery.GalleryModel;

public class FragmentCallback implements GalleryModel.Callback {
    public final GalleryPhotosFragment fragment;

    public FragmentCallback(GalleryPhotosFragment galleryPhotosFragment) {
        this.fragment = galleryPhotosFragment;
    }
}
