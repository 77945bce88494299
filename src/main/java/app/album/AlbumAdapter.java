/*
 * Binds a list of Album objects to rows in a RecyclerView and gives the fast-scroll bubble the
 * first character of each album name. Each bind fills in the name and artist, then either loads
 * the art through Picasso or resets the row to the placeholder. It also attaches a fresh
 * AlbumClickListener that holds this adapter, the holder, the album and the position. That
 * listener forwards taps to the listener field only once a caller has assigned it.
 */
package app.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import videoplayer.matchchatdating.videodownloader.loan.R;

public class AlbumAdapter extends RecyclerView.Adapter implements SectionTitleProvider {

    public Context context;
    /**
     * Stored by reference from the constructor, so the adapter shows the caller's list; changes to
     * it need a notify call before rows update.
     */
    public ArrayList<Album> albums;
    /**
     * Stays null until a caller assigns it, and taps are ignored while it is null.
     * AlbumClickListener casts it to AlbumsFragment.AlbumActionListener, so any value set here
     * must implement that type.
     */
    public AlbumListener listener;

    public AlbumAdapter(ArrayList<Album> albums, Context context) {
        this.albums = albums;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        public TextView albumName;
        public TextView artistName;
        public ImageView artView;
        public LinearLayout linearLayout;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            albumName = itemView.findViewById(R.id.albumName);
            artistName = itemView.findViewById(R.id.artistName);
            linearLayout = itemView.findViewById(R.id.linear);
            artView = itemView.findViewById(R.id.artOfSong);
        }
    }

    @Override
    public String getSectionTitle(int i) {
        // Returns the first character of the name, e.g. "Abbey Road" gives "A". An empty name
        // makes substring throw StringIndexOutOfBoundsException, and a null name throws
        // NullPointerException.
        return albums.get(i).name.substring(0,1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout. attachToRoot is false because
        // RecyclerView adds the row to the parent itself.
        return new AlbumViewHolder(LayoutInflater.from(context).inflate(R.layout.row_album, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlbumViewHolder h = (AlbumViewHolder) holder;
        Album album = albums.get(position);

        h.albumName.setText(album.name);
        h.artistName.setText(album.artist);

        // Art is loaded only when the album has a URI; otherwise a recycled row drops any pending
        // load and goes back to the placeholder art.
        if (album.artUri != null) {
            Picasso.get().load(album.artUri).into(h.artView);
        } else {
            Picasso.get().cancelRequest(h.artView);
            h.artView.setImageResource(R.drawable.album);
        }

        // A new listener is made on every bind so that it captures this row's album. The position
        // it carries is the one at bind time.
        h.itemView.setOnClickListener(new AlbumClickListener(this, h, album, position));
    }

    /**
     * Declares no methods; the click listener casts any instance to
     * AlbumsFragment.AlbumActionListener before calling albumClicked.
     */
    public interface AlbumListener { }
}
