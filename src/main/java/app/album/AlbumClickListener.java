/*
 * Handles a tap on an album row. It reads the adapter's listener at tap time and, if one is set,
 * calls albumClicked with the row's LinearLayout, the tapped view, the album and the position. All
 * of these were fixed when the adapter bound the row.
 */
package app.album;

import android.view.View;
import android.widget.LinearLayout;

import app.library.AlbumsFragment;

public class AlbumClickListener implements View.OnClickListener {

    public final AlbumAdapter adapter;
    public final AlbumAdapter.AlbumViewHolder holder;
    public final Album album;
    public final int position;

    public AlbumClickListener(AlbumAdapter adapter,
            AlbumAdapter.AlbumViewHolder holder, Album album,
            int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.album = album;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        Album album = this.album;
        AlbumAdapter.AlbumListener listener = adapter.listener;

        if (listener != null) {
            LinearLayout linearLayout = holder.linearLayout;
            int index = position;

            ((AlbumsFragment.AlbumActionListener) listener).albumClicked(linearLayout, v, album, index);
        }
    }
}
