package app.presenter;

import j.a.a.a.gallery.MediaItem;

/**
 * A view whose item taps (outside selection mode) open the item.
 */
public interface MediaSelector extends MediaPresenter.MediaView {

    void onItemClick(Integer position, MediaItem item);
}
