package app.playlist;

import android.content.DialogInterface;
import android.provider.MediaStore;
import android.widget.Toast;

/**
 * Delete button of the playlist confirmation dialog. The name is captured when the dialog is
 * built.
 */
public class DeletePlaylistListener implements DialogInterface.OnClickListener
{
    public final PlaylistAdapter adapter;
    public final String name;


    public DeletePlaylistListener(PlaylistAdapter playlistAdapter, String playlistName)
    {
        adapter = playlistAdapter;
        name = playlistName;

    }

    @Override
    public void onClick(DialogInterface dialog, int i4) {

        // Matches by name, so every MediaStore playlist with that exact name is removed,
        // duplicates included.
        adapter.activity.getContentResolver().delete(
                MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, MediaStore.Audio.Playlists.NAME + "=?",
                new String[]{name});

        adapter.playlists.remove(i4);

        adapter.a.e(i4,1);


        int sizeData = adapter.playlists.size();

        adapter.a.d(i4, sizeData);

        adapter.a.b();
        Toast.makeText(adapter.activity,"Deleted", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }

}
