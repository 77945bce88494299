/*
 * Confirm-button handler that deletes a song. It deletes the file, asks the media scanner to
 * rescan its path and removes the MediaStore audio row by id. It then drops the song from the
 * adapter's list and refreshes the list.
 */
package app.song;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;

public class DeleteSongListener implements DialogInterface.OnClickListener
{
    public final SongAdapter2 owner;
    /**
     * Index into owner.songs; the long-click listener passes adapter position minus 1.
     */
    public final int position;

    public DeleteSongListener(SongAdapter2 songAdapter2, int position) {
        owner = songAdapter2;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int i = position;
        File file = new File(owner.songs.get(i).filePath);

        file.delete();

        owner.context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

        Uri filePath = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

        String selection = MediaStore.Audio.Media._ID + "=" + owner.songs.get(i).songId;

        owner.context.getContentResolver().delete(filePath, selection, null);
        // The path and id are both read above, before this removal; reading them afterwards would
        // target the next song.
        owner.songs.remove(i);
        owner.notifyItemRangeRemoved(i, 1);
        owner.notifyDataSetChanged();

        Toast.makeText(owner.context,"Deleted", Toast.LENGTH_SHORT).show();

        dialog.dismiss();
    }
}
