/*
 * Runs playback for the shared MediaPlayer and keeps the screen and the notification in step, all
 * through MainFragment's static fields. playNext and playPrevious compute the new index, write it
 * to MainFragment.currentSongIndex and hand off to startPlayback. startPlayback prepares the file,
 * refreshes both panels, saves the song to preferences and posts the media notification. playSong
 * does the same for a chosen song and also stores the queue and a history row, but reaches the
 * notification through ExampleService. updateSeekBar starts a polling loop that mirrors the player
 * position onto the seek bar, and every play path installs a completion listener that moves on to
 * the next song.
 */
package app.player.panel;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.media.session.MediaSessionCompat;
import android.widget.SeekBar;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.example.musicplayer.ExampleService;
import com.example.musicplayer.Utils.ActionReciever;

import java.io.IOException;
import java.util.ArrayList;

import app.mainui.MainFragment;
import app.player.actions.HistoryDatabase;
import app.player.actions.QueueDatabase;
import app.fragment.HomeFragment;
import app.song.Song;
import videoplayer.matchchatdating.videodownloader.loan.R;

public class PlaybackController {

    // One media session serves every notification, made on the first one.
    public static MediaSessionCompat mediaSession;



        /**
         * Builds and posts the media notification for the song at MainFragment.currentSongIndex
         * and returns it. The title, artist and artwork all come from that entry, so the index
         * must be in range before any call.
         */
        @SuppressLint("WrongConstant")
        public static Notification showNotification(Context context) {
            String songTitle = MainFragment.songList.get(MainFragment.currentSongIndex).title;
            String artistName = MainFragment.songList.get(MainFragment.currentSongIndex).artist;
            Bitmap artworkImg = null;
            Bitmap thumb;
            try {
                // The image is read through the content resolver. An unreadable artUri is caught
                // as IOException, and the notification is then posted without a large icon.
                thumb = MediaStore.Images.Media
                        .getBitmap(context.getContentResolver(), Uri.parse(MainFragment.songList.get(MainFragment.currentSongIndex).artUri));
                artworkImg = thumb;
            } catch (IOException e) {
                e.printStackTrace();
            }

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            if (mediaSession == null) {
                // Uses the application context so the long-lived static session does not hold the
                // calling activity.
                mediaSession = new MediaSessionCompat(context.getApplicationContext(), "tag");
            }
            MediaSessionCompat mediaSessionCompat = mediaSession;

            Intent playPauseIntent = new Intent(context, ActionReciever.class);
            playPauseIntent.putExtra("action", "playPause");
            // Each action has its own request code (0, 1, 2). Extras are not part of PendingIntent
            // matching, so with one shared code FLAG_UPDATE_CURRENT would collapse all three into
            // one intent carrying the last action.
            PendingIntent playPausePendingIntent = PendingIntent.getBroadcast(context, 0, playPauseIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            Intent nextIntent = new Intent(context, ActionReciever.class);
            nextIntent.putExtra("action", "next");
           final PendingIntent nextPendingIntent = PendingIntent.getBroadcast(context, 1, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            Intent backIntent = new Intent(context, ActionReciever.class);
            backIntent.putExtra("action", "back");
            PendingIntent backPendingIntent = PendingIntent.getBroadcast(context, 2, backIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // Posts on the "NotiService" channel. On platforms with notification channels, that
            // channel must already exist for the notification to appear.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "NotiService");
            notificationBuilder.setSmallIcon(R.drawable.music);
            notificationBuilder.setSubText(songTitle);
            notificationBuilder.setContentTitle(songTitle);
            notificationBuilder.setContentText(artistName);

            // setLargeIcon scales the artwork down to the large-icon bounds on older platforms
            notificationBuilder.setLargeIcon(artworkImg);
            Intent intent = new Intent(context, HomeFragment.class);
            PendingIntent clickIntent = PendingIntent.getActivity(context, 3, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.setContentIntent(clickIntent);
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            // The order of the addAction calls fixes the indices: 0 is previous, 1 is play/pause
            // and 2 is next.
            notificationBuilder.addAction(R.drawable._previous, "Previous", backPendingIntent);
            // The play/pause icon is read from MainFragment.playPauseIcon, so callers must set
            // playPauseIcon before calling this.
            notificationBuilder.addAction(MainFragment.playPauseIcon, "Pause", playPausePendingIntent);
            notificationBuilder.addAction(R.drawable._next, "Next", nextPendingIntent);
            androidx.media.app.NotificationCompat.MediaStyle mediaStyle = new androidx.media.app.NotificationCompat.MediaStyle();
            // Shows all three actions (previous, play/pause, next) in the collapsed media layout.
            mediaStyle.setShowActionsInCompactView(0, 1, 2);
            mediaStyle.setMediaSession(mediaSessionCompat.getSessionToken());
            notificationBuilder.setStyle(mediaStyle);
            // Reposts on each song change or pause update the existing notification without
            // alerting again.
            notificationBuilder.setOnlyAlertOnce(true);
            Notification notification = notificationBuilder.build();
            // The fixed id 1 makes each call replace the previous player notification instead of
            // adding another.
            notificationManager.notify(1, notification);
            return notification;
        }



    /**
     * Either branch sets playPauseIcon first so the notification icon matches the new state.
     * Pausing re-posts the notification here, while resuming hands the icon to ExampleService.
     */
    public void togglePlayPause(Context context) {
        // Branches on the player's live state, so playPauseIcon never decides the direction of the
        // toggle.
        if (MainFragment.mediaPlayer.isPlaying()) {

            MainFragment.mediaPlayer.pause();
            // The down and up panels use different icon variants, _play and _play_dark, and the
            // resume branch mirrors this with the pause pair.
            MainFragment.downPlayPauseButton.setImageResource(R.drawable._play);
            MainFragment.upPlayPauseButton.setImageResource(R.drawable._play_dark);


            MainFragment.playPauseIcon  = R.drawable._play;



            showNotification(context);
            // Called on pause as well, so the time labels and bar restart with the player's
            // current length and position.
            updateSeekBar();



        } else {
            MainFragment.mediaPlayer.start();
            MainFragment.playPauseIcon = R.drawable._pause;
            MainFragment.downPlayPauseButton.setImageResource(R.drawable._pause);
            MainFragment.upPlayPauseButton.setImageResource(R.drawable._pause_dark);

            int playPause = MainFragment.playPauseIcon;
            Intent intent = new Intent(context, ExampleService.class);
            intent.putExtra("notiPlayPause", playPause);
            context.startService(intent);

            updateSeekBar();
        }
    }

    /**
     * Advances one song and wraps from the last index to 0: with 5 songs, index 4 goes to 0 and
     * index 2 goes to 3. The static index is set before startPlayback because that method reads it
     * for texts, preferences and the notification.
     */
    public void playNext(Context context, ArrayList<Song> songList, int currentSongIndex) {
        MainFragment.currentSongIndex = currentSongIndex == songList.size() - 1 ? 0 : currentSongIndex + 1;
        startPlayback(context, songList, MainFragment.currentSongIndex);
        // The song adapter is refreshed only after MainFragment.isSongLoaded is set.
        if (MainFragment.isSongLoaded)MainFragment.songAdapter.notifyDataSetChanged();
        saveSongPrefs(songList.get(MainFragment.currentSongIndex));
    }

    /**
     * Steps back without wrapping: index 0 stays 0, so the first song restarts, while index 3 goes
     * to 2.
     */
    public void playPrevious(Context context, ArrayList<Song> list, int index) {

        MainFragment.currentSongIndex = index == 0 ? 0 : index - 1;
        startPlayback(context, list, MainFragment.currentSongIndex);
        if (MainFragment.isSongLoaded)MainFragment.songAdapter.notifyDataSetChanged();
        saveSongPrefs(list.get(MainFragment.currentSongIndex));
    }

    /**
     * Plays the given song directly instead of by index, then records it in preferences, as the
     * saved queue, and as a recent_history row. The saved SONG_INDEX and the completion listener
     * both use MainFragment.currentSongIndex, so callers set it to the song's position first. It
     * sends the pause icon to ExampleService instead of calling showNotification itself.
     */
    public void playSong(Song song, Context context, ArrayList<Song> list) {
        MainFragment.mediaPlayer.reset();
        // If setDataSource or prepare throws IOException, the error is only logged, and the texts,
        // preferences and history below are still updated.
        try {
            MainFragment.mediaPlayer.setDataSource(song.filePath);
            MainFragment.mediaPlayer.prepare();
            MainFragment.mediaPlayer.start();
            updateSeekBar();
        } catch (IOException e) {
            e.printStackTrace();
        }
        MainFragment.downSongText.setText(song.title);
        MainFragment.downArtistText.setText(song.artist);
        MainFragment.upSongText.setText(song.title);
        MainFragment.upArtistText.setText(song.artist);

        MainFragment.downPlayPauseButton.setImageResource(R.drawable._pause);
        MainFragment.upPlayPauseButton.setImageResource(R.drawable._pause_dark);

        SharedPreferences.Editor editor = MainFragment.preferences.edit();
        editor.putString("SONG_NAME", song.title);
        editor.putString("ARTIST_NAME", song.artist);
        editor.putString("SONG_IMG", song.artUri);
        editor.putString("SONG_DATA", song.filePath);

        QueueDatabase db = new QueueDatabase(context);
        db.saveQueue(list);

        db.loadQueue(MainFragment.songList);
        db.close();

        // SONG_INDEX is added to the same editor before apply(), so all five keys are written
        // together.
        editor.putInt("SONG_INDEX", MainFragment.currentSongIndex);
        editor.apply();

        HistoryDatabase databaseHelper = new HistoryDatabase(context);
        long albumId = song.getDuration();
        String songName = song.title;
        String artistName = song.artist;
        String songData = song.filePath;
        String songId = song.songId;
        SQLiteDatabase sqLiteDatabase = databaseHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("songName", songName);
        contentValues.put("album_id", albumId);
        contentValues.put("song_id", songId);
        contentValues.put("songData", songData);
        contentValues.put("artistName", artistName);
        // time_played is the wall-clock time in milliseconds at the moment this song was recorded.
        contentValues.put("time_played", System.currentTimeMillis());
        sqLiteDatabase.insert("recent_history", null, contentValues);
        databaseHelper.close();

        MainFragment.playPauseIcon = R.drawable._pause;
        int playPause = R.drawable._pause;
        Intent intent = new Intent(context, ExampleService.class);
        intent.putExtra("notiPlayPause", playPause);
        context.startService(intent);

        // Replaces any earlier completion listener. It reads MainFragment.songList and the static
        // index at completion time, not the list passed in, and playNext wraps to the start after
        // the last song.
        MainFragment.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playNext(context, MainFragment.songList, MainFragment.currentSongIndex);
                app.media.util.MediaHelper.reloadQueue();
            }
        });
    }

    /**
     * Shared play path for playNext, playPrevious and shuffle toggling. The file comes from the
     * currentSongIndex parameter, while the titles, preferences and SONG_ID use
     * MainFragment.currentSongIndex. Every shown caller sets the static index first and passes it,
     * which keeps the two equal.
     */
    public void startPlayback(Context context, ArrayList<Song> songList, int currentSongIndex) {
        // reset() returns the player to idle so setDataSource is allowed again. Calling
        // setDataSource on a player that already has one throws IllegalStateException.
        MainFragment.mediaPlayer.reset();
        String songData = songList.get(currentSongIndex).filePath;
        try {
            MainFragment.mediaPlayer.setDataSource(songData);
            // prepare() is synchronous and blocks the calling thread until the file is ready, so
            // getDuration in updateSeekBar is valid afterwards.
            MainFragment.mediaPlayer.prepare();
            MainFragment.mediaPlayer.start();
            updateSeekBar();
        } catch (IOException e) {
            e.printStackTrace();
        }

        MainFragment.playPauseIcon = R.drawable._pause;

        MainFragment.downPlayPauseButton.setImageResource(R.drawable._pause);
        MainFragment.upPlayPauseButton.setImageResource(R.drawable._pause_dark);

        MainFragment.downSongText.setText(songList.get(MainFragment.currentSongIndex).title);
        MainFragment.downArtistText.setText(songList.get(MainFragment.currentSongIndex).artist);

        MainFragment.upSongText.setText(songList.get(MainFragment.currentSongIndex).title);
        MainFragment.upArtistText.setText(songList.get(MainFragment.currentSongIndex).artist);

        SharedPreferences.Editor editor = MainFragment.preferences.edit();
        editor.putString("SONG_NAME", songList.get(MainFragment.currentSongIndex).title);
        editor.putString("ARTIST_NAME", songList.get(MainFragment.currentSongIndex).artist);
        editor.putString("SONG_IMG", songList.get(MainFragment.currentSongIndex).artUri);
        editor.putString("SONG_DATA", songList.get(MainFragment.currentSongIndex).filePath);

        int currentIndex = MainFragment.currentSongIndex;
        editor.putInt("SONG_INDEX", currentIndex);
        editor.apply();

        MainFragment.playPauseIcon = R.drawable._pause;
        // Relies on playPauseIcon having just been set to the pause icon, which showNotification
        // uses for its middle action.
        showNotification(context);

        // Same chaining as in playSong: when the track ends, the next index plays, wrapping after
        // the last song.
        MainFragment.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playNext(context, MainFragment.songList, MainFragment.currentSongIndex);
                app.media.util.MediaHelper.reloadQueue();
            }
        });

        // SONG_ID goes through its own edit and apply, separate from the batch above.
        MainFragment.preferences.edit().putString("SONG_ID", songList.get(MainFragment.currentSongIndex).songId).apply();
    }

    /**
     * Writes the five song keys and the static index that the play paths also store; SONG_ID is
     * not among them. apply() commits in the background.
     */
    public final void saveSongPrefs(Song song) {
        SharedPreferences.Editor editor = MainFragment.preferences.edit();
        editor.putString("SONG_NAME", song.title);
        editor.putString("ARTIST_NAME", song.artist);
        editor.putString("SONG_IMG", song.artUri);
        editor.putString("SONG_DATA", song.filePath);
        editor.putInt("SONG_INDEX", MainFragment.currentSongIndex);
        editor.apply();
    }



            /**
             * Sets the bar's range to the track length in milliseconds and starts a runnable on
             * MainFragment.handler. After a first 500 ms delay the runnable refreshes both time
             * labels and the bar, then reposts itself every 5 ms. Each call builds a new runnable
             * and a new bar listener tied to it.
             */
            public static void updateSeekBar() {
                MainFragment.seekBar.setMax(MainFragment.mediaPlayer.getDuration());
                final Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        MainFragment.currentDurationText.setText(MainFragment.durationFormatter.formatDuration(MainFragment.mediaPlayer.getCurrentPosition()));
                        MainFragment.totalDurationText.setText(MainFragment.durationFormatter.formatDuration(MainFragment.mediaPlayer.getDuration()));
                        MainFragment.seekBar.setProgress(MainFragment.mediaPlayer.getCurrentPosition());
                        MainFragment.handler.postDelayed(this, 5);
                    }
                };


                MainFragment.handler.postDelayed(r, 500);

                MainFragment.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // The runnable's own setProgress calls reach this with fromUser false and
                        // are ignored, so the loop never seeks to the position it just read.
                        if (fromUser) {
                            // The loop is held off for 500 ms so it does not pull the thumb back
                            // while the user moves it. The label still shows the position from
                            // before the seek.
                            MainFragment.handler.removeCallbacks(r);
                            MainFragment.currentDurationText.setText(MainFragment.durationFormatter.formatDuration(MainFragment.mediaPlayer.getCurrentPosition()));
                            MainFragment.handler.postDelayed(r, 500);

                            MainFragment.mediaPlayer.seekTo(progress);

                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        // Both touch start and touch end reset the 500 ms delay, so polling
                        // resumes half a second after the latest touch event.
                        MainFragment.handler.removeCallbacks(r);
                        MainFragment.handler.postDelayed(r, 500);

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        MainFragment.handler.removeCallbacks(r);
                        MainFragment.handler.postDelayed(r, 500);

                    }
                });
            }
}
