package com.example.musicplayer;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.mainui.MainFragment;
import app.player.panel.PlaybackController;

import videoplayer.matchchatdating.videodownloader.loan.R;

/**
 * Keeps the playback notification up: started with the play/pause icon in "notiPlayPause", it
 * posts PlaybackController's notification with that icon and runs in the foreground with it.
 */
public class ExampleService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MainFragment.playPauseIcon = intent.getIntExtra("notiPlayPause", R.drawable._pause);
        Notification notification = PlaybackController.showNotification(this);
        startForeground(1, notification);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
