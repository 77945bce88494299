/*
 * RecyclerView adapter for a list of songs with checkboxes. Each bind fills in the title, artist
 * and artwork, sets the checkbox from the song's selected flag and stores the position as the
 * checkbox tag. It then attaches fresh row and checkbox listeners, which read that tag to toggle
 * the song and update selectedSongs.
 */
package app.playlist2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.song.Song;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import videoplayer.matchchatdating.videodownloader.loan.R;

public class SelectableSongsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Songs in the order they were selected; the click listeners add and remove entries, and
     * CreatePlaylistClickListener writes them as playlist members.
     */
    public ArrayList<Song> selectedSongs;
    public Context context;
    /**
     * The same list the caller passed in, not a copy, so selected flags set here are visible to
     * the owner.
     */
    public ArrayList<Song> songs;
    
    public SelectableSongsAdapter(final Context context, final ArrayList<Song> songs) {
        this.selectedSongs = new ArrayList<Song>();
        this.context = context;
        this.songs = songs;
    }
    
    // Item count
    @Override
    public int getItemCount() {
        return this.songs.size();
    }
    
    // Binds a song row
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final SongViewHolder songViewHolder = (SongViewHolder)viewHolder;
        final Song song = this.songs.get(position);
        songViewHolder.titleText.setText(song.title);
        songViewHolder.artistText.setText(song.artist);
        // The box is reset from the flag on every bind because row views are reused; without this,
        // a recycled row could show the previous song's tick.
        songViewHolder.checkBox.setChecked(this.songs.get(position).selected);
        songViewHolder.checkBox.setTag(Integer.valueOf(position));
        // Picasso shows the song drawable until the artwork has loaded.
        final RequestCreator request = Picasso.get().load(song.artUri);
        request.placeholder(R.drawable.song);
        request.into(songViewHolder.thumbnail);
        songViewHolder.itemView.setOnClickListener(new RowClickListener(this, songViewHolder, position));
        songViewHolder.checkBox.setOnClickListener(new CheckBoxClickListener(this, songViewHolder, position));
    }
    
    // Creates a song row
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // viewType is ignored; every row uses the same layout.
        return new SongViewHolder(LayoutInflater.from(this.context).inflate(R.layout.row_selectable_songs, viewGroup, false));
    }
    
    public class SongViewHolder extends RecyclerView.ViewHolder
    {
        public TextView titleText;
        public TextView artistText;
        public ImageView thumbnail;
        public CheckBox checkBox;
        
        public SongViewHolder(final View view) {
            super(view);
            this.titleText = view.findViewById(R.id.tvSongName);
            this.artistText = view.findViewById(R.id.tvArtistName);
            this.thumbnail = view.findViewById(R.id.image);
            final LinearLayout layout = view.findViewById(R.id.linear);
            this.checkBox = view.findViewById(R.id.checkbox);
        }
    }
}
