/*
 * Tap handler for a playlist row. It passes the row's album layout and the playlist id and name to
 * the adapter's callback, cast to ListFragment.PlaylistClickHandler.
 */
package app.playlist;

import android.view.View;

import app.fragment.ListFragment.PlaylistClickHandler;

public class PlaylistClickListener implements View.OnClickListener
{
    public final PlaylistAdapter adapter;
    public final PlaylistAdapter.PlaylistViewHolder holder;
    public final Playlist playlist;
    public final int position;

    public PlaylistClickListener(PlaylistAdapter playlistAdapter, PlaylistAdapter.PlaylistViewHolder playlistViewHolder, Playlist playlist, int position)
    {
        adapter = playlistAdapter;
        holder = playlistViewHolder;
        this.playlist = playlist;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        //open selected album
        PlaylistAdapter.PlaylistClickCallback listen = adapter.listener;
        // With no callback set the tap is ignored; a callback that does not implement
        // PlaylistClickHandler would throw ClassCastException here.
        if (listen != null) {
            ((PlaylistClickHandler)listen).onPlaylistClicked(holder.albumLayout, playlist.id, playlist.name);
        }
    }
}
