/*
 * Plays one video file whose path arrives in the intent extra "VideoPath", with a seek bar,
 * elapsed and total time labels, and buttons to play or pause, share, delete and go back. The
 * `playing` flag, the seek bar, `duration` and the handler-driven progressUpdater are shared by
 * the play button, the prepared and completion listeners and the seek bar callback. onPrepared
 * sets `duration` and the bar's maximum. Play starts polling every 200 ms, and pause or completion
 * stops it. Sharing hands out a FileProvider URI under the package name plus ".provider", and
 * deleting removes the file and its MediaStore video row before leaving through onBackPressed.
 */
package videoplayer.matchchatdating.videodownloader.loan.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import app.ads.NativeAdHelper;
import app.listener.ThemedActivity;
import com.google.android.gms.ads.AdListener;

import java.io.File;
import java.util.concurrent.TimeUnit;

import videoplayer.matchchatdating.videodownloader.loan.R;

@TargetApi(11)
public class VideoPlayerActivity extends ThemedActivity implements SeekBar.OnSeekBarChangeListener {
    public Bundle extras;
    /**
     * Starts empty. If extras exist but hold no "VideoPath" key, Bundle.getString replaces it with
     * null.
     */
    public String videoPath = "";
    public VideoView videoView;
    public SeekBar seekBar;
    public ImageView backButton;
    public ImageView deleteButton;
    public ImageView shareButton;
    public TextView currentTimeView;
    public TextView totalTimeView;
    public ImageView playButton;
    /**
     * Video length in milliseconds, 0 until onPrepared runs. It is the seek bar maximum and the
     * end position progressUpdater checks against.
     */
    public int duration = 0;
    /**
     * Created during activity construction with the no-argument constructor, so it posts to that
     * thread's looper, the main thread, and progressUpdater may touch views directly.
     */
    public Handler handler = new Handler();

    /**
     * Queries the audio MediaStore for rows whose DATA column contains str anywhere, newest _ID
     * first, logs the count and steps through each row reading its _ID. managedQuery leaves the
     * cursor's lifecycle to the activity.
     */
    public void queryMediaByPath(String str) {
        Uri df = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String EXTERNAL_CONTENT_URI[] = new String[]{
                MediaStore.Audio.Media.DATA, MediaStore.Audio.Media._ID
        };
        Cursor cursor =
                managedQuery(df, EXTERNAL_CONTENT_URI, MediaStore.Audio.Media.DATA
                        + "  like ?", new String[]{"%" + str + "%"}, " " + MediaStore.Audio.Media._ID
                        + " DESC");

        int c = cursor.getCount();
        Log.e("", "count" + c);
        if (c > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < c; i++) {
                int audioIdcol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID);
                long audioId = cursor.getLong(audioIdcol);
                Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "" + audioId);
                cursor.moveToNext();
            }
        }
    }

    /**
     * True between a play click and the next pause click or completion; the play button reads it
     * to choose between starting and pausing.
     */
    public boolean playing = false;

    public View.OnClickListener playClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            Log.e("", "play status " + playing);
            if (!playing) {
                // Seeking to the bar's value first makes playback resume from wherever the user
                // dragged the bar while paused.
                videoView.seekTo(seekBar.getProgress());
                videoView.start();
                handler.postDelayed(progressUpdater, 200);
                videoView.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.VISIBLE);
                playButton.setImageResource(R.drawable.ic_pause_new);
            } else {
                videoView.pause();
                // Removing the pending tick stops the 200 ms loop, so the bar freezes at the
                // paused position.
                handler.removeCallbacks(progressUpdater);
                playButton.setVisibility(View.VISIBLE);
                playButton.setImageResource(R.drawable.ic_play_new);
            }
            playing = !playing;
        }
    };

    /**
     * Polls the player every 200 ms while it plays, copying the position in milliseconds to the
     * bar and the label; 65000 ms shows "01:05". It posts itself again only while the position
     * differs from `duration`. An exact match resets the bar and label to zero.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (videoView.isPlaying()) {
                int pos = videoView.getCurrentPosition();
                seekBar.setProgress(pos);
                currentTimeView.setText("" + formatTime(pos));

                if (pos != duration) {
                    handler.postDelayed(progressUpdater, 200);
                    return;
                } else {
                    seekBar.setProgress(0);
                    currentTimeView.setText("00:00");
                }

            } else {
                // If the view is not playing when a tick runs, the bar and label jump to the full
                // duration and no further tick is posted.
                seekBar.setProgress(duration);
                currentTimeView.setText("" + formatTime(duration));
            }
            handler.removeCallbacks(progressUpdater);

        }
    };

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoplay);
        NativeAdHelper.initAdsForActivity(this, false);
        extras = getIntent().getExtras();

        if (extras != null) {
            videoPath = extras.getString("VideoPath");
        }
        getApplicationContext();
        // With no extra, videoPath is "" and the pattern becomes "%%", which matches every audio
        // row.
        queryMediaByPath(videoPath);

        videoView = (VideoView) findViewById(R.id.videoView);
        videoView.setVideoPath(videoPath);
        // Seeks 100 ms in. onPrepared repeats the same seek once the video is loaded.
        videoView.seekTo(100);

        seekBar = (SeekBar) findViewById(R.id.sbVideo);
        seekBar.setOnSeekBarChangeListener(this);
        ImageView ivScreen = (ImageView) findViewById(R.id.ivScreen);
        if (videoView == null) {
            Toast.makeText(this, "Can't open this media file..", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        currentTimeView = (TextView) findViewById(R.id.tvStartVideo);
        totalTimeView = (TextView) findViewById(R.id.tvEndVideo);
        playButton = (ImageView) findViewById(R.id.btnPlayVideo);
        TextView txt_filename = (TextView) findViewById(R.id.txt_filename);
        backButton = (ImageView) findViewById(R.id.imageViewBackToolBar);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        deleteButton = (ImageView) findViewById(R.id.imgDeleteVideo);
        shareButton = (ImageView) findViewById(R.id.btnShareVideo);
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    if (videoView.isPlaying()) {
                        videoView.pause();
                    }
                    Uri uri = Uri.parse(videoPath);
                    File vid = new File(videoPath);
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("video/*");
                    // The share target gets a content URI from the FileProvider. getUriForFile
                    // throws for a path outside the provider's configured roots, and the catch
                    // below swallows that and any other failure, so nothing is shown.
                    shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(VideoPlayerActivity.this, getPackageName() + ".provider", vid));
                    // Lets the receiving app read the content URI without holding storage
                    // permission itself.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(shareIntent, "Share via:"));
                } catch (Exception e) {
                }
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Pauses before the confirmation dialog so playback stops while the user decides.
                // The `playing` flag is left as it was.
                videoView.pause();
                DialogInterface.OnClickListener dialogListner =
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                    int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        // Yes deletes the file. It then rescans the path and
                                        // removes the MediaStore video row so listings drop it.
                                        // Failures in those two steps are ignored; a file that
                                        // can't be deleted keeps its row and the screen.
                                        File file = new File(videoPath);
                                        // A missing file skips deletion but still falls through to
                                        // onBackPressed, so the screen closes either way.
                                        if (file.exists()) {
                                            if (!file.delete()) {
                                                Toast.makeText(VideoPlayerActivity.this, "Can't delete this video", Toast.LENGTH_SHORT).show();
                                                break;
                                            }
                                            try {
                                                MediaScannerConnection.scanFile(
                                                        VideoPlayerActivity.this,
                                                        new String[]{videoPath},
                                                        null,
                                                        null
                                                );
                                                getApplicationContext().getContentResolver()
                                                        .delete(
                                                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                                                MediaStore.Audio.Media.DATA + "=?",
                                                                new String[]{videoPath}
                                                        );
                                            } catch (Exception e) {

                                            }

                                        }

                                        onBackPressed();
                                        break;
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        break;
                                }
                            }
                        };
                AlertDialog.Builder builder =
                        new AlertDialog.Builder(VideoPlayerActivity.this);
                builder.setMessage("Are you sure to delete this video?").setPositiveButton("Yes", dialogListner).setNegativeButton("No", dialogListner).show();
            }
        });
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Toast.makeText(getApplicationContext(), "Video Player Not Supproting", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        // Runs once the video is loaded. The bar's range becomes 0..duration in milliseconds, so
        // its progress equals the playback position; a 90500 ms video shows "01:30" as total.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer arg0) {
                videoView.seekTo(100);
                duration = videoView.getDuration();
                seekBar.setMax(duration);
                currentTimeView.setText("00:00");
                totalTimeView.setText("" + formatTime(duration));

            }
        });
        // Rewinds to the start, resets the bar and label and cancels ticks. `playing` is toggled
        // rather than set, so it relies on the flag being true when playback finishes.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mediaplayer) {
                playButton.setImageResource(R.drawable.ic_play_new);
                playButton.setVisibility(View.VISIBLE);
                videoView.seekTo(0);
                seekBar.setProgress(0);
                currentTimeView.setText("00:00");
                handler.removeCallbacks(progressUpdater);
                playing = !playing;
            }
        });
        playButton.setOnClickListener(playClickListener);

    }

    /**
     * Only user drags seek the video. The updater's own setProgress calls arrive with fromUser
     * false, so they do not seek back into the player.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        if (fromUser) {
            videoView.seekTo(progress);
            currentTimeView.setText("" + formatTime(progress));
        }
    }

    /**
     * Formats milliseconds as minutes and leftover seconds, each padded to two digits, using the
     * default locale. Minutes do not wrap at 60: 3725000 ms is 62 min 5 s and gives "62:05".
     */
    public static String formatTime(long millis) {

        return String.format(
                "%02d:%02d",

                TimeUnit.MILLISECONDS.toMinutes(millis),

                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))

        );
    }

    /**
     * Nothing to do at touch start; each drag step seeks in onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }


    /**
     * Nothing to do at touch end, since the last onProgressChanged already moved the video.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Does not call super. Back pauses the video and closes the screen, after an ad when
     * initAdsForActivity(this, true) returns true. The callback passed to show pauses, runs the
     * ad setup again with false and closes the screen.
     */
    @Override
    public void onBackPressed() {
        if(NativeAdHelper.initAdsForActivity(VideoPlayerActivity.this,true))
            MyApplication.adManager.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    videoView.pause();
                    NativeAdHelper.initAdsForActivity(VideoPlayerActivity.this,false);
                    finish();
                }
            });
        else {
            videoView.pause();
            finish();
        }
    }
}
