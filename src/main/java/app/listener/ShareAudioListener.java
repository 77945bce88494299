package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

import videoplayer.matchchatdating.videodownloader.loan.ui.MusicPlayerActivity;

public class ShareAudioListener implements View.OnClickListener {
    public final MusicPlayerActivity activity;

    public ShareAudioListener(MusicPlayerActivity init) {
        activity = init;
    }

    @Override
    public void onClick(View v) {
        Intent share = new Intent(Intent.ACTION_SEND);
        // The audio type limits the chooser to apps that accept audio.
        share.setType("audio/*");

        File videoFileToShare = new File(activity.audioPath);
        share.putExtra
                (Intent.EXTRA_STREAM,
                        Uri.parse("file://" + videoFileToShare.getAbsolutePath()));
        // A chooser titled Share Audio is shown every time, instead of a remembered default app.
        activity.startActivity(Intent.createChooser(share, "Share Audio"));
    }
}
