/*
 * Long-press handler for a playlist row. It plays a bounce animation, builds a delete-confirmation
 * dialog and opens a popup options menu whose selections go to PlaylistMenuListener. The dialog is
 * not shown here. It goes to the menu listener together with the playlist id, an empty song list,
 * a new PlaybackController, the adapter and the list index.
 */
package app.playlist;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.MenuInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.PopupMenu;

import app.player.actions.PlaylistMenuListener;
import app.player.panel.PlaybackController;
import app.song.Song;

import java.util.ArrayList;

import videoplayer.matchchatdating.videodownloader.loan.R;

public class PlaylistLongClickListener implements View.OnLongClickListener
{
    public final PlaylistAdapter adapter;
    public final Playlist playlist;
    public final int position;

    public PlaylistLongClickListener(PlaylistAdapter playlistAdapter, Playlist playlist, int position)
    {
        adapter = playlistAdapter;
        this.playlist = playlist;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view)
    {
        view.startAnimation(AnimationUtils.loadAnimation(adapter.activity, R.anim.bounce));
        Activity activity = adapter.activity;
        // Playlist ids are stored as strings; an id that is not numeric throws
        // NumberFormatException before any menu appears.
        long id = Long.parseLong(playlist.id);
        String get_name = playlist.name;

        // confirmation dialog, handed to the options menu for its delete entry
        final AlertDialog dialog = new AlertDialog.Builder(adapter.activity).setTitle("DELETE")
                .setMessage("Are you sure to delete " + get_name + " ?")
                .setPositiveButton("Delete", new DeletePlaylistListener(adapter, get_name, position - 1))
                .setNegativeButton("Cancel", new CancelDialogListener(adapter))
                .create();

        // Adapter position minus the header row: position 2 gives list index 1, the same index the
        // delete listener receives.
        int index = position - 1;
        PlaybackController player = new PlaybackController();
        ArrayList<Song> songs = new ArrayList<>();

        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.playlist_options_menu, popupMenu.getMenu());

        PlaylistMenuListener listener = new PlaylistMenuListener(dialog, activity, songs, id, player, adapter, index);

        popupMenu.setOnMenuItemClickListener(listener);
        popupMenu.show();
        // Returning true consumes the long press.
        return true;
    }


}
