package app.playlist;

import android.view.View;

import app.fragment.ListFragment.PlaylistClickHandler;

/**
 * Click handler for one playlist row; holder, playlist and position are captured when the row is
 * bound.
 */
public class PlaylistClickListener implements View.OnClickListener
{
    public final PlaylistAdapter adapter;
    public final PlaylistAdapter.PlaylistViewHolder holder1;
    public final Playlist playlist;
    public final int position1;

    public PlaylistClickListener(PlaylistAdapter playlistAdapter, PlaylistAdapter.PlaylistViewHolder playlistViewHolder, Playlist playlist1, int position)
    {
        adapter = playlistAdapter;
        holder1 = playlistViewHolder;
        playlist = playlist1;
        position1 = position;
    }

    @Override
    public void onClick(View view)
    {
        //open selected album
        PlaylistAdapter.PlaylistClickCallback listen = adapter.listener;
        // Does nothing when the adapter has no callback; a callback that is not a
        // PlaylistClickHandler fails the cast below.
        if (listen != null) {
            ((PlaylistClickHandler)listen).onPlaylistClicked(holder1.albumLayout, playlist.id, playlist.name);
        }
    }
}
