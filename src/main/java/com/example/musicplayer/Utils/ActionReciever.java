/*
 * Maps the action extra of a notification button to a call on MainFragment's shared player. Next
 * and back also pass the current song list and index.
 */
package com.example.musicplayer.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.mainui.MainFragment;

/**
 * Receives the notification's buttons: the "action" extra playPause, next or back runs on the
 * shared player.
 */
public class ActionReciever extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getStringExtra("action");
        // The constant comes first in equals, so a missing extra (null) matches nothing and the
        // broadcast does nothing.
        if ("playPause".equals(action)) {
            MainFragment.player.togglePlayPause(context);
        } else if ("next".equals(action)) {
            MainFragment.player.playNext(context, MainFragment.songList, MainFragment.currentSongIndex);
        } else if ("back".equals(action)) {
            MainFragment.player.playPrevious(context, MainFragment.songList, MainFragment.currentSongIndex);
        }
    }
}
