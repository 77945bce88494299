/*
 * Confirms a video deletion from the list's dialog. It removes the media store row matching the
 * list's current file path, shows a short toast, reloads the list and closes the dialog.
 */
package app.listener;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.provider.MediaStore;
import android.widget.Toast;

import videoplayer.matchchatdating.videodownloader.loan.ui.VideoList;

public class DeleteVideoListener implements DialogInterface.OnClickListener {
    private final VideoList list;

    public DeleteVideoListener(VideoList list) {
        this.list = list;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The selection matches the _data column against VideoList.filePath, the same field
        // VideoItemClickListener fills from the cursor row.
        list.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{list.filePath});
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(list, "Deleted: " + list.fileName, 0).show();
        list.refreshList();
        dialogInterface.dismiss();
    }
}
