/*
 * Holds the album screen so photo-adapter callbacks, such as OpenPhotoAction, can reach its folder
 * index and start activities from it.
 */
package app.listener;

import videoplayer.matchchatdating.videodownloader.loan.ui.AlbumActivity;

public class AlbumCallback implements AlbumActivity.PhotoAdapter.Callback {
    public final AlbumActivity activity;

    public AlbumCallback(AlbumActivity initActivity) {
        activity = initActivity;
    }
}
