/*
 * Confirm-button handler for deleting a playlist. It removes every MediaStore playlist row whose
 * name equals the stored name, drops the entry from the adapter's list, refreshes the list and
 * shows a toast, then closes the dialog.
 */
package app.playlist;

import android.content.DialogInterface;
import android.provider.MediaStore;
import android.widget.Toast;

public class DeletePlaylistListener implements DialogInterface.OnClickListener
{
    public final PlaylistAdapter adapter;
    public final String name;
    /**
     * Index into adapter.playlists, not the adapter position: the caller passes position - 1
     * because row 0 is the header.
     */
    public final int index;

    public DeletePlaylistListener(PlaylistAdapter playlistAdapter, String playlistName, int index)
    {
        adapter = playlistAdapter;
        name = playlistName;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        adapter.activity.getContentResolver().delete(
                MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, MediaStore.Audio.Playlists.NAME + "=?",
                new String[]{name});

        adapter.playlists.remove(index);

        adapter.notifyItemRangeRemoved(index,1);


        int sizeData = adapter.playlists.size();

        adapter.notifyItemRangeChanged(index, sizeData);

        // The full refresh rebinds every row, so the positions captured by each row's listeners
        // match the shortened list.
        adapter.notifyDataSetChanged();
        Toast.makeText(adapter.activity,"Deleted", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }

}
