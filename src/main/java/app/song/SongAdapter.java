/*
 * Shows up to 15 songs from the given list, each with title, artist, art and a relative index
 * label, and highlights the first row. Tapping a row hands its position to AddToQueueListener as
 * an offset added to MainFragment's current song index, so row n means n songs ahead. Holders are
 * marked not recyclable, so each bound row keeps the styling set for it.
 */
package app.song;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import videoplayer.matchchatdating.videodownloader.loan.R;

public class SongAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<Song> songs;

    public SongAdapter(Context context, ArrayList<Song> songArrayList) {

        this.context = context;
        songs = songArrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new SongViewHolder(LayoutInflater.from(context).inflate(R.layout.row_song, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        SongViewHolder holder = (SongViewHolder) viewHolder;
        Song song = songs.get(position);

        holder.titleView.setText(song.title);

        holder.artistView.setText(song.artist);

        Picasso.get().load(song.artUri).into(holder.artView);

        holder.indexView.setPadding(30, 0, 0, 0);
        holder.indexView.setTextSize(17);
        // Row 0 shows "  0" and later rows show "+n"; position 3 shows "+3", matching the offset
        // given to the click listener.
        holder.indexView.setText(position == 0 ? "  0" : "+" + position);

        // A new listener on each bind captures this position as the offset.
        holder.itemView.setOnClickListener(new AddToQueueListener(this, position, song));

        // the first row is highlighted
        if (holder.getLayoutPosition() == 0) {
            holder.titleView.setTextSize(15);
            holder.artistView.setTextSize(14);
            holder.titleView.setTypeface(holder.titleView.getTypeface(), Typeface.BOLD);
            holder.artistView.setTypeface(holder.titleView.getTypeface(), Typeface.BOLD);

            holder.titleView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.artistView.setTextColor(Color.BLACK);

        }
        else {

            // Other rows get smaller text in normal weight; their color is left as the layout sets
            // it.
            holder.titleView.setTextSize(13);
            holder.artistView.setTextSize(12);
            holder.titleView.setTypeface(holder.titleView.getTypeface(), Typeface.NORMAL);
            holder.artistView.setTypeface(holder.titleView.getTypeface(), Typeface.NORMAL);
        }
    }

    @Override
    public int getItemCount()
    {
        // Caps the list at 15 rows: 40 songs show 15, and 6 songs show 6.
        return Math.min(songs.size(), 15);
    }

    public static class SongViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView artistView;
        public ImageView artView;
        public TextView indexView;

        public SongViewHolder(View itemView) {

            super(itemView);

            titleView = itemView.findViewById(R.id.songName);

            artistView = itemView.findViewById(R.id.artistName);

            artView = itemView.findViewById(R.id.songArt);

            LinearLayout linearLayout = itemView.findViewById(R.id.linear);

            indexView = itemView.findViewById(R.id.songIndex);

            // Stops RecyclerView from reusing this holder, so styling set in onBindViewHolder
            // never carries over to another row.
            setIsRecyclable(false);
        }
    }
}
