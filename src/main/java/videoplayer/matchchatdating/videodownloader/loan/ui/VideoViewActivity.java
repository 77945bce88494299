/*
 * Plays one video and lets the user step through the other videos of its folder. onCreate binds
 * every control view and queries the folder with VideoList.queryFolder so that indexes line up
 * with the list screen. It then finds the opened file's row as currentIndex, hands the controls to
 * listener classes that receive this activity and work on its public fields, and last loads that
 * row with playVideo. playVideo sets only the path, title, duration and seek bar range and leaves
 * starting playback to its callers. onDestroy removes the pending progress and hide-controls
 * callbacks from their handlers.
 */
package videoplayer.matchchatdating.videodownloader.loan.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

import app.listener.CropListener;
import app.listener.FitToScreenListener;
import app.listener.FullscreenEnterListener;
import app.listener.FullscreenExitListener;
import app.listener.LockControlsListener;
import app.listener.NoOpClickListener;
import app.listener.ThemedActivity;
import app.listener.UnlockControlsListener;
import app.listener.VideoCompletionListener;
import app.listener.VideoNextListener;
import app.listener.VideoPauseListener;
import app.listener.VideoPlayListener;
import app.listener.VideoPlayToggleListener;
import app.listener.VideoPreparedListener;
import app.listener.VideoPrevListener;
import app.listener.VideoSeekListener;
import app.listener.VolumeSeekListener;
import app.listener.ZoomActualSizeListener;

import videoplayer.matchchatdating.videodownloader.loan.R;

/**
 * Plays the video named by the "videofilename" extra among the other videos of its folder (the
 * list VideoList shows), with the player controls of app.listener wired to its views.
 */
public class VideoViewActivity extends ThemedActivity {
    /**
     * Being static, these values are shared by every VideoViewActivity and carry over from one
     * opened video screen to the next.
     */
    public static int playStarted = 0;
    public static int seekMaxInitialized = 0;

    public Bundle extras;
    public Cursor cursor;
    /**
     * Cursor row of the loaded video; it stays 0 when the opened path is not found among the
     * folder's rows.
     */
    public int currentIndex;
    /**
     * Number of rows in the folder query, so valid indexes run from 0 to videoCount - 1.
     */
    public int videoCount;
    public boolean isPrepared;
    /**
     * Length in ms from the media store row, also used as the seek bar's max.
     */
    public long duration;
    /**
     * Last position in ms read by progressUpdater.
     */
    public long currentPosition;
    public boolean controlsLocked = false;
    public boolean controlsUnlocked = true;

    public VideoView videoView;
    public SeekBar seekBar;
    public SeekBar volumeSeekBar;
    public TextView zoomLabel;
    public TextView titleText;
    public TextView timeText;
    public TextView volumeText;
    public View controlsLayout;
    public View topControls;
    public View bottomControls;
    public View lockIndicator;
    public ImageView playOverlay;
    public ImageView backButton;
    public ImageView trackButton;
    public ImageView captionButton;
    public ImageView rotateButton;
    public ImageView shareButton;
    public ImageView portraitButton;
    public ImageView landscapeButton;
    public ImageView fitButton;
    public ImageView cropControls;
    public ImageView actualSizeButton;
    public ImageView lockButton;
    public ImageView unlockButton;
    public ImageView prevButton;
    public ImageView rewindButton;
    public ImageView playButton;
    public ImageView pauseButton;
    public ImageView replayButton;
    public ImageView forwardButton;
    public ImageView nextButton;

    public MediaPlayer mediaPlayer;
    public ArrayList<String> audioTrackNames = new ArrayList<>();
    public ArrayList<Integer> audioTrackIndices = new ArrayList<>();
    /**
     * -1 means no audio track has been chosen.
     */
    public int selectedAudioTrack = -1;
    public AudioManager audioManager;
    /**
     * Top of the music stream's volume range, used as the volume seek bar's max, so bar progress
     * maps one to one onto volume steps.
     */
    public int maxVolume;

    /**
     * progressHandler is the same Handler object as handler, so work posted through either one is
     * removed by handler.removeCallbacks in onDestroy; controlsHandler is a separate one for
     * hiding the controls.
     */
    public Handler handler = new Handler();
    public Handler progressHandler = handler;
    public Handler controlsHandler = new Handler();

    /**
     * Keeps the seek bar and time on the playing position, every 200 ms until the screen closes.
     * Every start posts it: one pending tick replaces the others.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // The seek bar max is the media store duration, so its progress uses the same
            // milliseconds as getCurrentPosition; at 65000 ms of 200000 the text reads
            // formatTime(65000) / formatTime(200000).
            currentPosition = videoView.getCurrentPosition();
            seekBar.setProgress((int) currentPosition);
            timeText.setText(VideoPlayerActivity.formatTime(currentPosition) + " / "
                    + VideoPlayerActivity.formatTime(duration));
            handler.removeCallbacks(this);
            handler.postDelayed(this, 200);
        }
    };
    /**
     * A second name for the same Runnable, so removing either removes both.
     */
    public Runnable progressRunnable = progressUpdater;

    public Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            // The video tap listener shows the layout again.
            controlsLayout.setVisibility(View.GONE);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        extras = getIntent().getExtras();
        // The full file path: its parent directory selects the folder to query, and the exact
        // string finds the opened file's row below.
        final String videoPath = extras.getString("videofilename");

        videoView = (VideoView) findViewById(R.id.video_view);
        seekBar = (SeekBar) findViewById(R.id.seek_bar);
        volumeSeekBar = (SeekBar) findViewById(R.id.volume_seek_bar);
        zoomLabel = (TextView) findViewById(R.id.zoom_label);
        titleText = (TextView) findViewById(R.id.video_title);
        timeText = (TextView) findViewById(R.id.time_text);
        volumeText = (TextView) findViewById(R.id.volume_text);
        controlsLayout = findViewById(R.id.controls_layout);
        topControls = findViewById(R.id.top_controls);
        bottomControls = findViewById(R.id.bottom_controls);
        playOverlay = (ImageView) findViewById(R.id.play_overlay);
        backButton = (ImageView) findViewById(R.id.back_button);
        trackButton = (ImageView) findViewById(R.id.ic_audio_tracks);
        captionButton = (ImageView) findViewById(R.id.caption_button);
        rotateButton = (ImageView) findViewById(R.id.rotate_button);
        shareButton = (ImageView) findViewById(R.id.share_button);
        portraitButton = (ImageView) findViewById(R.id.portrait_button);
        landscapeButton = (ImageView) findViewById(R.id.landscape_button);
        fitButton = (ImageView) findViewById(R.id.fit_button);
        cropControls = (ImageView) findViewById(R.id.crop_button);
        actualSizeButton = (ImageView) findViewById(R.id.actual_size_button);
        lockButton = (ImageView) findViewById(R.id.lock_button);
        unlockButton = (ImageView) findViewById(R.id.unlock_button);
        // The unlock button's tag tells the lock state: "a" locked, "b" unlocked.
        lockIndicator = unlockButton;
        prevButton = (ImageView) findViewById(R.id.prev_button);
        rewindButton = (ImageView) findViewById(R.id.rewind_button);
        playButton = (ImageView) findViewById(R.id.play_button);
        pauseButton = (ImageView) findViewById(R.id.pause_button);
        replayButton = (ImageView) findViewById(R.id.replay_button);
        forwardButton = (ImageView) findViewById(R.id.forward_button);
        nextButton = (ImageView) findViewById(R.id.next_button);

        // The folder's videos in VideoList's order; currentIndex is the opened file's row.
        cursor = VideoList.queryFolder(this, new File(videoPath).getParent());
        videoCount = cursor.getCount();
        // A fresh cursor starts before row 0, so moveToNext visits every row. The scan does not
        // stop at a match: with duplicate paths the last match wins, and with none currentIndex
        // keeps its default of 0.
        while (cursor.moveToNext()) {
            if (videoPath.equals(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA)))) {
                currentIndex = cursor.getPosition();
            }
        }

        // Play and replay share one listener class, so both resume in the same way.
        playOverlay.setOnClickListener(new VideoPlayToggleListener(this));
        playButton.setOnClickListener(new VideoPlayListener(this));
        replayButton.setOnClickListener(new VideoPlayListener(this));
        pauseButton.setOnClickListener(new VideoPauseListener(this));
        nextButton.setOnClickListener(new VideoNextListener(this));
        prevButton.setOnClickListener(new VideoPrevListener(this));
        seekBar.setOnSeekBarChangeListener(new VideoSeekListener(this));
        lockButton.setOnClickListener(new LockControlsListener(this));
        unlockButton.setOnClickListener(new UnlockControlsListener(this));
        // One size button shows at a time, the current mode's; a tap moves on to the next mode:
        // fit -> crop -> 100% -> fit.
        fitButton.setOnClickListener(new CropListener(this));
        cropControls.setOnClickListener(new ZoomActualSizeListener(this));
        actualSizeButton.setOnClickListener(new FitToScreenListener(this));
        // The button shown is the orientation a tap turns to.
        landscapeButton.setOnClickListener(new FullscreenExitListener(this));
        portraitButton.setOnClickListener(new FullscreenEnterListener(this));
        captionButton.setOnClickListener(new NoOpClickListener(this));
        trackButton.setOnClickListener(new NoOpClickListener(this));
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        videoView.setOnCompletionListener(new VideoCompletionListener(this));

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Read once here; it bounds the volume bar for the whole life of the screen.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        volumeSeekBar.setMax(maxVolume);
        volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
        // Set after the listener is attached, so the current system volume also reaches
        // VolumeSeekListener, as a change not made by the user.
        volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rewindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps back 10 s, clamped at 0: from 4000 ms it goes to 0, from 25000 ms to
                // 15000.
                videoView.seekTo(Math.max(0, videoView.getCurrentPosition() - 10000));
            }
        });
        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps ahead 10 s; the target goes to VideoView as it is.
                videoView.seekTo(videoView.getCurrentPosition() + 10000);
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cursor may have been moved since, so it is put back on the playing row
                // before its path is read.
                cursor.moveToPosition(currentIndex);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("video/*");
                // The file is shared through a FileProvider whose authority is the package name
                // plus '.provider', which must match the provider the app declares; the read grant
                // lets the receiving app open the content URI.
                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(VideoViewActivity.this, getPackageName() + ".provider",
                        new File(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA)))));
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(shareIntent, "Share via:"));
            }
        });
        rotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for the opposite of the current orientation; Android may recreate the
                // activity for the change unless it handles configuration changes itself.
                setRequestedOrientation(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });
        // A tap on the video shows the controls again until the next hide.
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controlsLayout.setVisibility(View.VISIBLE);
                // A hide is posted 3000 ms after each tap; earlier pending hides stay queued, so
                // the first one to come due hides the layout.
                controlsHandler.postDelayed(hideControlsRunnable, 3000);
            }
        });

        // Loads the opened file, or row 0 of the folder when it was not found.
        playVideo(currentIndex);
    }

    // Loads the folder's video at index; the callers start it.
    public void playVideo(int index) {
        // index must lie in 0..videoCount-1; moveToPosition then puts the getters below on that
        // row.
        cursor.moveToPosition(index);
        videoView.setVideoPath(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA)));
        titleText.setText(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)));
        duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
        // The duration in ms is cast to int, which holds lengths up to about 24 days.
        seekBar.setMax((int) duration);
    }

    @Override
    public void onDestroy() {
        // Removed before super.onDestroy, so no pending tick or hide runs against the views of a
        // closed screen.
        handler.removeCallbacks(progressUpdater);
        controlsHandler.removeCallbacks(hideControlsRunnable);
        super.onDestroy();
    }
}
