package app.artist;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import app.library.ArtistsFragment;

import videoplayer.matchchatdating.videodownloader.loan.R;

/**
 * A long press reports the same artistClicked event as a tap. It then plays the bounce animation,
 * even when no listener is set, and consumes the press so that no tap follows it.
 */
public class ArtistLongClickListener implements View.OnLongClickListener {

    public final ArtistAdapter adapter;
    public final ArtistAdapter.ArtistViewHolder holder;
    public final Artist artist;
    public final int position;

    public ArtistLongClickListener(ArtistAdapter adapter,
            ArtistAdapter.ArtistViewHolder holder, Artist artist,
            int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.artist = artist;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        Artist artist = this.artist;
        ArtistAdapter.ArtistListener listener = adapter.listener;

        // Any listener set here must implement ArtistsFragment.ArtistActionListener or the cast
        // throws ClassCastException.
        if (listener != null) {
            LinearLayout linearLayout = holder.linearLayout;
            int index = position;

            ((ArtistsFragment.ArtistActionListener) listener).artistClicked(linearLayout, v, artist, index);
        }

        // Bounce animation on the long-pressed view.
        Animation animation = AnimationUtils.loadAnimation(adapter.context, R.anim.bounce);
        v.startAnimation(animation);

        // Returning true consumes the long press, so the click listener does not fire as well.
        return true;
    }
}
