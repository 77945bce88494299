package app.listener;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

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
        // The file goes out as a content URI of the app's FileProvider, with read access granted
        // to the receiving app; a file URI would throw FileUriExposedException.
        share.putExtra
                (Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", videoFileToShare));
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A chooser titled Share Audio is shown every time, instead of a remembered default app.
        activity.startActivity(Intent.createChooser(share, "Share Audio"));
    }
}
