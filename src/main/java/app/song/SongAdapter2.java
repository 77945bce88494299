/*
 * Feeds a RecyclerView of songs. While MainFragment.isSongLoaded is false, an extra header row
 * holding play-all and shuffle buttons sits at position 0. That flag drives getItemViewType,
 * getItemCount, onBindViewHolder and getSectionTitle alike: with the header present, adapter
 * position p shows songs.get(p - 1). Once a song is loaded, rows show a drag handle and their
 * offset from the current song, such as "  0", "+2" or "-1", and highlightRow styles the current
 * row. Song rows go to SongClickListener and SongLongClickListener, and the header buttons go to
 * ShuffleClickListener and SortClickListener.
 */
package app.song;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.mainui.MainFragment;
import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import videoplayer.matchchatdating.videodownloader.loan.R;

public class SongAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionTitleProvider {
    /**
     * This is the same list the creating fragment filled, held by reference.
     */
    public ArrayList<Song> songs;
    public Context context;

    public SongAdapter2(ArrayList<Song> songs, Context context) {
        this.songs = songs;
        this.context = context;
    }

    // while no song is loaded, position 0 holds the play/shuffle header
    @Override
    public int getItemViewType(int position) {
        // With a song loaded every position is a song row of type 1. Otherwise only position 0 is
        // the header, so with 3 songs positions 0 to 3 have types 0, 1, 1, 1.
        if (MainFragment.isSongLoaded) {
            return 1;
        } else {
            if (position == 0 && !MainFragment.isSongLoaded) {
                return 0;
            } else {
                return 1;
            }
        }

    }


    // holds the views of a song row or of the header
    public static class SongViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView artistText;
        public ImageView artImage;
        public LinearLayout container;
        public Button playAllButton;
        public Button shuffleAllButton;
        public ImageView dragHandle;
        public TextView indexText;
        public int viewType;

        /**
         * Only the views for the given type are looked up and the rest stay null, so any code
         * touching them must check viewType first.
         */
        public SongViewHolder(View itemView, int viewType) {
            super(itemView);

            if (viewType == 1) {
                titleText = itemView.findViewById(R.id.songName);
                artistText = itemView.findViewById(R.id.artistName);
                artImage = itemView.findViewById(R.id.songArt);
                container = itemView.findViewById(R.id.linear);
                dragHandle = itemView.findViewById(R.id.dragHandle);
                indexText = itemView.findViewById(R.id.songIndex);
                this.viewType = 1;
            } else if (viewType == 0) {
                playAllButton = itemView.findViewById(R.id.playAll);
                shuffleAllButton = itemView.findViewById(R.id.shuffleAll);
                this.viewType = 0;
            }
            // Non-recyclable holders are not returned to the pool for reuse, so the styling set on
            // one row is not carried over to another position.
            setIsRecyclable(false);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new SongViewHolder(LayoutInflater.from(context).inflate(R.layout.header_buttons_of_songs, parent, false), viewType);
        } else if (viewType == 1) {
            return new SongViewHolder(LayoutInflater.from(context).inflate(R.layout.row_song, parent, false), viewType);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The viewType stored in the holder, not a fresh getItemViewType call, decides which
        // branch runs.
        final SongViewHolder myHolder = (SongViewHolder) holder;
        myHolder.setIsRecyclable(false);
        if (myHolder.viewType == 1) {

            Song currentItem;
            if (MainFragment.isSongLoaded) {
                currentItem = songs.get(position);
            } else {
                // This undoes the header offset: adapter position 1 shows songs.get(0).
                currentItem = songs.get(position - 1);
            }

            myHolder.titleText.setText(currentItem.title);
            myHolder.artistText.setText(currentItem.artist);

            // Art is loaded only when a URI exists; otherwise artImage keeps what the inflated
            // layout gave it.
            if (currentItem.artUri != null) {

                Picasso.get().load(currentItem.artUri).into(myHolder.artImage);


            }
            // Both listeners receive the raw adapter position, which still includes the header
            // offset while no song is loaded.
            myHolder.itemView.setOnClickListener(new SongClickListener(this, myHolder, currentItem, position));
            myHolder.itemView.setOnLongClickListener(new SongLongClickListener(this, currentItem, position));

            if (MainFragment.isSongLoaded) {

                myHolder.dragHandle.setVisibility(View.VISIBLE);

                // The stored id of the current song is read here and used below to find that song
                // in songList.
                String currentId = MainFragment.preferences.getString("SONG_ID", "ss");

                // With the index at 0 no rows come before it, so the offsets are written directly:
                // position 3 gives "+" + -(0 - 3) = "+3".
                if (MainFragment.currentSongIndex == 0) {
                    if (position == MainFragment.currentSongIndex) {
                        myHolder.indexText.setText("  " + 0);
                    } else if (position > MainFragment.currentSongIndex) {
                        myHolder.indexText.setText("+" + -(MainFragment.currentSongIndex - position));

                    }
                    highlightRow(myHolder);

                } else if (MainFragment.currentSongIndex <= MainFragment.songList.size() - 1) {


                    for (int i = 0; i <= MainFragment.songList.size() - 1; i++) {

                        if (currentId.equals(MainFragment.songList.get(i).songId)) {

                            MainFragment.currentSongIndex = i;

                            if (position == MainFragment.currentSongIndex) {
                                myHolder.indexText.setText("  " + 0);
                            }
                            else if (position > MainFragment.currentSongIndex) {
                                // For example, with current song 4 and position 6, -(4 - 6) = 2,
                                // so the row shows "+2".
                                myHolder.indexText.setText("+" + -(MainFragment.currentSongIndex - position));

                            }
                            else {
                                // Rows above the current song get grey text and a negative offset:
                                // with current song 4, position 1 shows "-3".
                                myHolder.indexText.setTextColor(context.getResources().getColor(android.R.color.darker_gray));
                                myHolder.indexText.setText("" + -(MainFragment.currentSongIndex - position));

                            }


                            highlightRow(myHolder);
                        }

                    }
                }

            } else {
                myHolder.indexText.setText("");
                // INVISIBLE hides the handle but keeps its space in the row's layout.
                myHolder.dragHandle.setVisibility(View.INVISIBLE);
            }


            // An empty index removes the left padding, while any offset gets 30 px of left padding
            // and 17 sp text.
            if (myHolder.indexText.getText().equals("")) {
                myHolder.indexText.setPadding(0, 0, 0, 0);

            } else {
                myHolder.indexText.setPadding(30, 0, 0, 0);
                myHolder.indexText.setTextSize(17);

            }

        } else {

            // In the header branch both buttons receive fresh listeners on each bind, each holding
            // this adapter.
            myHolder.shuffleAllButton.setOnClickListener(new ShuffleClickListener(this));

            myHolder.playAllButton.setOnClickListener(new SortClickListener(this));

        }
    }

    @Override
    public int getItemCount() {
        // The header adds one row, so 10 songs give 11 items with no song loaded and 10 once one
        // is loaded.
        if (MainFragment.isSongLoaded) {
            return songs.size();
        } else {
            return songs.size() + 1;
        }

    }

    /**
     * The row whose holder.getLayoutPosition() equals MainFragment.currentSongIndex gets a bold, larger,
     * primary-coloured title. Every other row gets 13/12 sp normal text on a #fcfcfc background.
     */
    public final void highlightRow(SongViewHolder holder) {
        int style;

        if (holder.getLayoutPosition() == MainFragment.currentSongIndex) {
            holder.titleText.setTextSize(15);
            holder.artistText.setTextSize(14);
            style = Typeface.BOLD;
            holder.titleText.setTypeface(holder.titleText.getTypeface(), style);
            holder.titleText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.artistText.setTextColor(Color.BLACK);

        } else {
            // Only the non-current branch sets a background; the current row keeps the background
            // its layout gave it.
            holder.itemView.setBackgroundColor(Color.parseColor("#fcfcfc"));
            holder.titleText.setTextSize(13);
            holder.artistText.setTextSize(12);
            style = Typeface.NORMAL;
            holder.titleText.setTypeface(holder.titleText.getTypeface(), style);
        }
        // The artist text takes the title's typeface after it has been styled, so both lines share
        // the same family and style.
        holder.artistText.setTypeface(holder.titleText.getTypeface(), style);
    }


    /**
     * Returns the first character of the title of the song shown at position, taking off the
     * header row while no song is loaded. The header itself, or an empty title, lands in the
     * catch, because StringIndexOutOfBoundsException is an IndexOutOfBoundsException.
     */
    @Override
    public String getSectionTitle(int position) {
        try {
            String name = songs.get(MainFragment.isSongLoaded ? position : position - 1).title;
            name = name.substring(0, 1);
            return name;
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            // The fast scroller receives null for the header row or for an empty title.
            return null;
        }
    }

}
