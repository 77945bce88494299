package app.listener;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import java.io.File;

import videoplayer.matchchatdating.videodownloader.loan.ui.MusicPlayerActivity;

/**
 * Asks for confirmation, then deletes the current audio file and closes the player.
 */
public class MusicDeleteListener implements View.OnClickListener {
    private final MusicPlayerActivity activity;

    public MusicDeleteListener(MusicPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Playback is paused before the dialog appears.
        activity.onPause();
        b.b.c.g_2.a_2 builder = new b.b.c.g_2.a_2(activity.context);
        AlertController.b_2 params = builder.a;
        params.d = "Confirm Delete !";
        params.f = "Are you sure to Delete Audio??";
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                File file = new File(activity.audioPath);
                // The media scan and toast run only if the delete succeeds. The player is reset
                // and the activity finished either way.
                if (file.delete()) {
                    // Scanning the path lets the media store update its record for the removed
                    // file.
                    MediaScannerConnection.scanFile(activity.context, new String[]{activity.audioPath}, new String[]{"audio/*"}, null);
                    Toast.makeText(activity.context, "File Deleted", Toast.LENGTH_SHORT).show();
                }
                activity.mediaPlayer.reset();
                activity.finish();
            }
        };
        AlertController.b_2 yesParams = builder.a;
        yesParams.g = "YES";
        yesParams.h = dialogClickListener;
        DialogInterface.OnClickListener dialogClickListener2 = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        AlertController.b_2 noParams = builder.a;
        noParams.i = "NO";
        noParams.j = dialogClickListener2;
        builder.a().show();
    }
}
