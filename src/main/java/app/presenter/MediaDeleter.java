package app.presenter;

import j.a.a.a.gallery.MediaItem;

/**
 * A view whose item delete clicks remove the item's saved copy.
 */
public interface MediaDeleter extends MediaPresenter.MediaView {

    void onItemClick(Integer position, MediaItem item);
}
