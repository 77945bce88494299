/*
 * Validates and applies a new file name typed into a rename dialog. The dialog is dismissed only
 * after a successful rename or an unchanged name. Each failure sets an error on the input field
 * and leaves the dialog open.
 */
package app.listener;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import java.io.File;

import videoplayer.matchchatdating.videodownloader.loan.ui.VideoList;

public class RenameFileListener implements View.OnClickListener {
    private final AlertDialog dialog;
    private final EditText input;
    private final VideoList list;
    private final String originalName;

    public RenameFileListener(VideoList list, EditText input, String originalName, AlertDialog dialog) {
        this.list = list;
        this.input = input;
        this.originalName = originalName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Boolean shouldDismiss = true;
        String newName = input.getText().toString().trim();
        File oldFile = new File(list.directory, list.fileName);
        oldFile.setWritable(true);
        // The new name is formed by replacing the old base name inside the full file name. For
        // example, fileName "clip.mp4" with originalName "clip" and input "trip" gives "trip.mp4".
        // String.replace swaps every occurrence, so "clip_clip.mp4" becomes "trip_trip.mp4".
        File newFile = new File(list.directory, list.fileName.replace(originalName, newName));
        if (newName.isEmpty()) {
            input.setError("Invalid input");
            shouldDismiss = false;
        } else if (!newName.equals(originalName)) {
            if (newFile.exists()) {
                input.setError("File name already exists");
                shouldDismiss = false;
            } else if (oldFile.renameTo(newFile)) {
                // Both paths are scanned so the media store forgets the old entry and indexes the
                // renamed file.
                list.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(oldFile)));
                list.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(newFile)));
            } else {
                // renameTo returns false instead of throwing, so any failure to rename lands here.
                input.setError("Invalid format");
                shouldDismiss = false;
            }
        }
        if (shouldDismiss) {
            dialog.dismiss();
        }
    }
}
