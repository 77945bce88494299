/*
 * Deletes the currently playing audio file after a YES/NO confirmation. Playback is paused before
 * the dialog appears. On YES the file is removed from disk, and the media scanner is told about
 * the path when deletion succeeds. The player is then reset and the activity closed.
 */
package app.listener;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

import videoplayer.matchchatdating.videodownloader.loan.ui.MusicPlayerActivity;

public class MusicDeleteListener implements View.OnClickListener {
    private final MusicPlayerActivity activity;

    public MusicDeleteListener(MusicPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onPause();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
        builder.setTitle("Confirm Delete !");
        builder.setMessage("Are you sure to Delete Audio??");
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                File file = new File(activity.audioPath);
                // File.delete returns false rather than throwing on failure, so the scan and toast
                // run only when the file is really gone.
                if (file.delete()) {
                    // Scanning the deleted path lets the media store drop its entry for the audio
                    // file.
                    MediaScannerConnection.scanFile(activity.context, new String[]{activity.audioPath}, new String[]{"audio/*"}, null);
                    Toast.makeText(activity.context, "File Deleted", Toast.LENGTH_SHORT).show();
                }
                // Reset and finish run whether or not the delete succeeded, so YES always closes
                // the player.
                activity.mediaPlayer.reset();
                activity.finish();
            }
        };
        builder.setPositiveButton("YES", dialogClickListener);
        DialogInterface.OnClickListener dialogClickListener2 = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        builder.setNegativeButton("NO", dialogClickListener2);
        builder.create().show();
    }
}
