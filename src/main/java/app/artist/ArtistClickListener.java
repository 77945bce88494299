/*
 * Handles a tap on an artist row. It reads the adapter's listener at tap time and, if one is set,
 * calls artistClicked with the row's LinearLayout, the tapped view, the artist and the position.
 * These values were captured when the row was bound.
 */
package app.artist;

import android.view.View;
import android.widget.LinearLayout;

import app.library.ArtistsFragment;

public class ArtistClickListener implements View.OnClickListener {

    public final ArtistAdapter adapter;
    public final ArtistAdapter.ArtistViewHolder holder;
    public final Artist artist;
    public final int position;

    public ArtistClickListener(ArtistAdapter adapter,
            ArtistAdapter.ArtistViewHolder holder, Artist artist,
            int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.artist = artist;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Artist artist = this.artist;
        ArtistAdapter.ArtistListener listener = adapter.listener;

        if (listener != null) {
            LinearLayout linearLayout = holder.linearLayout;
            int index = position;

            ((ArtistsFragment.ArtistActionListener) listener).artistClicked(linearLayout, v, artist, index);
        }
    }
}
