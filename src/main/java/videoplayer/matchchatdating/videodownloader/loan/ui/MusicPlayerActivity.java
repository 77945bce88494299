/*
 * Plays one audio file whose path arrives in the "AudioPath" intent extra, showing elapsed and
 * total time next to a seek bar. onCreate prepares and starts a MediaPlayer synchronously, then
 * begins a loop in which updateProgress reposts progressUpdater on handler every 10 ms. Button,
 * seek-bar and completion listeners receive this activity and work on its public fields. The
 * player is paused in onPause, reset on Back, and released in onDestroy once the loop is stopped.
 */
package videoplayer.matchchatdating.videodownloader.loan.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.NativeAdHelper;
import app.listener.MusicCompletionListener;
import app.listener.MusicDeleteListener;
import app.listener.MusicPlayPauseListener;
import app.listener.MusicSeekListener;
import app.listener.ShareAudioListener;
import app.listener.ThemedActivity;

import com.google.android.gms.ads.AdListener;

import java.io.File;
import java.util.concurrent.TimeUnit;

import videoplayer.matchchatdating.videodownloader.loan.R;

public class MusicPlayerActivity extends ThemedActivity {

    public TextView startTimeView;
    public TextView endTimeView;
    public TextView fileNameView;
    public ImageView playPauseButton;
    public ImageView deleteButton;
    public ImageView shareButton;
    public MediaPlayer mediaPlayer;
    public ImageView backButton;
    public Bundle extras;
    public SeekBar seekBar;
    /**
     * A single stored Runnable is used so that the same instance that gets posted can later be
     * removed by removeCallbacks.
     */
    public Runnable progressUpdater=new Runnable(){
        public void run(){
            updateProgress();
        }
    };
    /**
     * The no-argument Handler binds to the creating thread's looper, which is the main thread for
     * an activity, so posted updates may touch views.
     */
    public Handler handler=new Handler();
    public String audioPath="";
    public Context context;
    /**
     * Minutes are not wrapped at 60. For 125000 ms this gives 2 min and 125 - 120 = 5 s, so
     * "02:05"; 3723000 ms gives "62:03".
     */
    public static String formatTime(long j) {
        return String.format("%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(j)), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(j) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(j)))});
    }
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
       setContentView(R.layout.bg_activity_music_player);
        NativeAdHelper.initAdsForActivity(this, false);
        context=this;
        extras=getIntent().getExtras();
        // Without extras, audioPath keeps its empty default.
        if(extras!=null){
            audioPath=extras.getString("AudioPath");
        }
     backButton=findViewById(R.id.back);
        TextView title=findViewById(R.id.title);
        backButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view){
                onBackPressed();
            }
        });
       ImageView coverArt=findViewById(R.id.art);
       startTimeView=findViewById(R.id.start_time);
        endTimeView=findViewById(R.id.end_time);
        fileNameView=findViewById(R.id.filename);
        playPauseButton=findViewById(R.id.play_pause);
        seekBar=findViewById(R.id.player_seek);
        LinearLayout linearLayout=findViewById(R.id.play_lay);
        deleteButton=findViewById(R.id.delete);
       shareButton=findViewById(R.id.share);
        mediaPlayer=new MediaPlayer();
        try{
            mediaPlayer.setDataSource(audioPath);
            // prepare blocks the calling thread until the file is ready. Any failure in
            // setDataSource, prepare or start jumps to the catch, skipping updateProgress and the
            // completion listener, so the refresh loop never starts.
            mediaPlayer.prepare();
            mediaPlayer.start();
           updateProgress();
            mediaPlayer.setOnCompletionListener(new MusicCompletionListener(this));

        }catch(Exception e){
            Toast.makeText(this, "Can't play this file", Toast.LENGTH_SHORT).show();
        }
       // These listeners are attached whether or not playback started.
       playPauseButton.setOnClickListener(new MusicPlayPauseListener(this));

      seekBar.setOnSeekBarChangeListener(new MusicSeekListener(this));

       shareButton.setOnClickListener(new ShareAudioListener(this));

        deleteButton.setOnClickListener(new MusicDeleteListener(this));

       fileNameView.setText(new File(audioPath).getName());

    }

    @Override
    public void onBackPressed() {
        // Back follows the same ad pattern as the main screen; in the ad path, reset and finish
        // wait until the ad is closed.
        if (NativeAdHelper.initAdsForActivity(this, true)) {
            MyApplication.adManager.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    mediaPlayer.reset();
                    NativeAdHelper.initAdsForActivity(MusicPlayerActivity.this, false);
                    finish();
                }
            });
        } else {
            mediaPlayer.reset();
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the refresh loop and frees the player along with the screen.
        handler.removeCallbacks(progressUpdater);
        // Callbacks are removed first so that no queued updateProgress runs against the released
        // player.
        mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        mediaPlayer.pause();
        // The icon is switched to play so the button matches the paused player when the user
        // returns.
        playPauseButton.setImageResource(R.drawable.ic_play_new);
        super.onPause();
    }
    public void updateProgress(){
        // Duration and position are both in milliseconds, so the seek bar's max and progress map
        // directly onto the track.
        endTimeView.setText(formatTime((long)mediaPlayer.getDuration()));
        seekBar.setMax(mediaPlayer.getDuration());
        startTimeView.setText(formatTime((long)mediaPlayer.getCurrentPosition()));
       seekBar.setProgress(mediaPlayer.getCurrentPosition());
        // Each run schedules the next one, giving about 100 refreshes per second until onDestroy
        // removes the callback, including while paused.
        handler.postDelayed(progressUpdater,10);
    }


}
