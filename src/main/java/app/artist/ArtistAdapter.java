/*
 * Binds Artist objects to rows showing the name and a line combining the track and album counts.
 * It gives fast-scroll sections the first character of each name. Each bind attaches a new
 * ArtistClickListener for taps and an ArtistLongClickListener for long presses; both forward to
 * the listener field when it is set.
 */
package app.artist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;

import java.util.ArrayList;

import videoplayer.matchchatdating.videodownloader.loan.R;

public class ArtistAdapter extends RecyclerView.Adapter implements SectionTitleProvider {
    public Context context;
    public ArrayList<Artist> artists;
    /**
     * Null until the owner assigns it; both click listeners cast it to
     * ArtistsFragment.ArtistActionListener.
     */
    public ArtistListener listener;

    public ArtistAdapter(ArrayList<Artist> artists, Context context) {
        this.artists = artists;
        this.context = context;
    }

    public class ArtistViewHolder extends RecyclerView.ViewHolder {
        public TextView artistName;
        public LinearLayout linearLayout;
        public TextView albumCount;

        public ArtistViewHolder(View itemView) {
            super(itemView);
            artistName = itemView.findViewById(R.id.artistName);
            linearLayout = itemView.findViewById(R.id.linear);
            albumCount = itemView.findViewById(R.id.totalAlbums);
            ImageView iv = itemView.findViewById(R.id.imageView);
        }
    }

    @Override
    public String getSectionTitle(int i) {
        // Returns the first character of the name, e.g. "Queen" gives "Q". An empty name throws
        // StringIndexOutOfBoundsException.
        return artists.get(i).name.substring(0,1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArtistViewHolder(LayoutInflater.from(context).inflate(R.layout.row_artist, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArtistViewHolder h = (ArtistViewHolder) holder;
        Artist a = artists.get(position);

        h.artistName.setText(a.name);
        // Builds the subtitle from the two count strings, e.g. trackCount "12" and albumCount "2"
        // give "12 Tracks : 2 Albums".
        h.albumCount.setText(a.trackCount + " Tracks : " + a.albumCount + " Albums");

        h.itemView.setOnClickListener(new ArtistClickListener(this, h, a, position));

        // The long-press listener reports the same artistClicked event as a tap. It returns true,
        // so no tap follows it.
        h.itemView.setOnLongClickListener(new ArtistLongClickListener(this, h, a, position));
    }

    @Override
    public int getItemCount() {
        return artists.size();
    }

    public interface ArtistListener { }
}
