/*
 * Lists playlists in a RecyclerView beneath a fixed header row. Position 0 is the header, with
 * recently added, history and favorites entries; positions 1 onward are playlists, each read from
 * playlists at position - 1. Binding attaches click and long-click listeners to each row and hands
 * them this adapter, so they can reach the activity, the list and the callback. Delete handlers
 * change playlists directly through the public field, so this list is shared with them and has to
 * stay in step with the notify calls.
 */
package app.playlist;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import videoplayer.matchchatdating.videodownloader.loan.R;

public class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public Activity activity;
    public ArrayList<Playlist> playlists;
    /**
     * PlaylistClickListener casts this to ListFragment.PlaylistClickHandler when a row is tapped,
     * so any value assigned must implement that too. While it is null, row taps do nothing.
     */
    public PlaylistClickCallback listener;

    public PlaylistAdapter(Activity activity, ArrayList<Playlist> playlistList)
    {
        this.activity = activity;
        this.playlists = playlistList;
    }

    // creates the header (type 0) or a playlist row (type 1)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {

        if (viewType == 1) {

            return new PlaylistViewHolder(LayoutInflater.from(activity)
                    .inflate(R.layout.row_playlist, parent, false), viewType);
        }
        else if (viewType == 0) {

            return new PlaylistViewHolder(LayoutInflater.from(activity)
                    .inflate(R.layout.header_autoplaylists, parent, false), viewType);
        }

        // Any view type other than 0 or 1 gives no holder; getItemViewType only ever returns those two.
        return null;
    }

    // position 0 is the header, playlists start at position 1
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        PlaylistViewHolder holder = (PlaylistViewHolder) viewHolder;
        if (holder.type == 1) {

            // Shifts back over the header: with 3 playlists, positions 1 to 3 read entries 0 to 2.
            Playlist currentPlaylist = playlists.get(position - 1);
            holder.nameView.setText(currentPlaylist.name);

            // The listeners receive the adapter position, so the long-click path subtracts 1 again
            // to get the list index.
            holder.itemView.setOnClickListener(new PlaylistClickListener(this, holder, currentPlaylist, position));
            holder.itemView.setOnLongClickListener(new PlaylistLongClickListener(this,currentPlaylist, position));

        }
        else if (holder.type ==0) {

            holder.historyLayout.setPadding(0, 0, 150, 0);
            holder.favoritesLayout.setPadding(150, 0, 0, 0);

            holder.recentlyAddedLayout.setOnClickListener(new RecentlyAddedClickListener(this));

            holder.historyLayout.setOnClickListener(new HistoryClickListener(this));

            holder.favoritesLayout.setOnClickListener(new FavoritesClickListener(this));

            // This only hides the section; nothing in this adapter sets it visible again.
            if (playlists.isEmpty()) {
                holder.myPlaylistsLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        if (position == 0) {
            return 0;
        }
        else {
            return 1;
        }
    }

    @Override
    public int getItemCount()
    {
        // One extra item for the header, so an empty list still shows the header row; with 3
        // playlists the count is 4.
        return playlists.size()+1;
    }


    public static class PlaylistViewHolder extends RecyclerView.ViewHolder
    {
        public TextView nameView;
        public int type;
        /**
         * Only the fields for the holder's own type are looked up and the rest stay null, so
         * binding has to branch on type before it touches them.
         */
        public LinearLayout albumLayout, recentlyAddedLayout, historyLayout, favoritesLayout, myPlaylistsLayout;

        public PlaylistViewHolder(View itemView, int viewType) {

            super(itemView);
            if (viewType == 1) {
                nameView = itemView.findViewById(R.id.playlistName);
                ImageView artView = itemView.findViewById(R.id.playlistArt);
                albumLayout = itemView.findViewById(R.id.linear_album);
                type = 1;
            }
            else if (viewType == 0) {

                recentlyAddedLayout = itemView.findViewById(R.id.recentlyAdded);

                historyLayout = itemView.findViewById(R.id.history);

                favoritesLayout = itemView.findViewById(R.id.favorites);

                myPlaylistsLayout = itemView.findViewById(R.id.myPlaylists);

                type = 0;
            }
        }
    }

    public interface PlaylistClickCallback {

    }
}
