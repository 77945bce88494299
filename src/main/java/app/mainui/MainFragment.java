/*
 * Hosts the music player screen. onCreateView inflates the layout and stores each widget, adapter,
 * the queue database and the preferences in public static fields, so other classes reach them
 * without a fragment reference. It then loads the saved queue into songList and wires click,
 * scroll and navigation listeners. When the queue is non-empty it restores the last song's texts
 * and seek position from SharedPreferences, which onPause writes back. Because the state is
 * static, it outlives any single fragment instance and is overwritten on each onCreateView.
 */
package app.mainui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.NativeAdHelper;
import app.media.util.MediaHelper;
import app.player.actions.QueueDatabase;
import app.player.actions.SongLoader;
import app.player.panel.DurationFormatter;
import app.player.panel.ListClickListener;
import app.player.panel.PlayClickListener;
import app.player.panel.PlayerScrollListener;
import app.player.panel.PlaybackController;
import app.player.panel.PlaylistClickListener;
import app.player.panel.RepeatClickListener;
import app.player.panel.ShuffleClickListener;
import app.player.panel.SongClickListener;
import app.player.panel.SongOptionsClickListener;
import app.player.panel.UpdateSongRunnable;
import app.queue.QueueAdapter;
import app.song.Song;
import app.song.SongAdapter;
import app.song.SongAdapter2;

import com.example.musicplayer.ExampleService;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import videoplayer.matchchatdating.videodownloader.loan.R;
import videoplayer.matchchatdating.videodownloader.loan.ui.MainActivity;

public class MainFragment extends Fragment {

    /**
     * Built in onCreateView with the fragment's context; its loadQueue call fills songList.
     */
    public static QueueDatabase queueDatabase;
    /**
     * Adapter for the vertical queueRecycler. It is backed by queueSongs, not by songList.
     */
    public static SongAdapter queueAdapter;
    public static SongAdapter2 songAdapter;
    public static boolean isBusy = false;

    public static boolean isAutoPlay=false;
    /**
     * photoRecycler is a horizontal list over songList that a PagerSnapHelper snaps one item at a
     * time; queueRecycler is the vertical queue list.
     */
    public static RecyclerView photoRecycler, queueRecycler;

    public static boolean isShuffle, isRepeatAll;
    public static ImageView shuffleButton, repeatAllButton;


    public static TextView currentDurationText, totalDurationText;
    public static TextView downSongText, upSongText, downArtistText, upArtistText;
    public static ImageView downNextButton, downBackButton, downPlayPauseButton, upPlayPauseButton, upNextButton, upBackButton;
    public static ImageView slidedUpOptionsButton;


    public static BottomNavigationView bottomNav;

    public static RelativeLayout rootLayout, downPanel;
    public static RelativeLayout upPanel;

    public static NotificationManager notificationManager;
    public static SlidingUpPanelLayout slidingPanel;

    /**
     * A no-argument Handler binds to the looper of the thread that first initializes this class.
     */
    public static Handler handler = new Handler();


    public static SeekBar seekBar;
    //dotted line between TOTAL DUR & CURRENT DUR
    public static ImageView dottedLine;

    /**
     * Shared playback controller; both play/pause listeners call togglePlayPause on it.
     */
    public static PlaybackController player = new PlaybackController();

    public static boolean isSongLoaded = false;
    /**
     * The single shared MediaPlayer. onCreateView resets and reloads it only while it is not
     * playing, so playback carries on when the view is recreated.
     */
    public static MediaPlayer mediaPlayer = new MediaPlayer();
    public static SharedPreferences preferences;

    /**
     * The queue loaded from queueDatabase. It is cleared and refilled on each onCreateView and is
     * handed directly to the photoRecycler adapter.
     */
    public static ArrayList<Song> songList = new ArrayList<>();
    //current playing song index
    public static int currentSongIndex = 0;
    public static int playPauseIcon;

    public static SongLoader playlistHelper = new SongLoader();

    public static DurationFormatter durationFormatter = new DurationFormatter();

    /**
     * Posts the swap on a new Handler for the calling thread with a 50 ms delay. requireNonNull
     * makes a null host fail here, not later inside the posted task.
     */
    public static void showFragment(MainFragment mainFragment, Fragment fragment) {
        Objects.requireNonNull(mainFragment);
        new Handler().postDelayed(new ShowFragmentTask(mainFragment, fragment), 50L);
    }

    /**
     * Plays the bounce animation on v and at once replaces R.id.frame, recording a back stack
     * entry. The context must be a MainActivity, otherwise the cast throws ClassCastException.
     */
    public static void navigateWithAnimation(Fragment fragment, Context context, View v) {
        v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.bounce));
        FragmentManager fragmentManager = ((MainActivity) context).getSupportFragmentManager();
        Objects.requireNonNull(fragmentManager);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frame, fragment);
        // Adds the transaction to the back stack without a name.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Backing list for queueAdapter, kept separate from songList.
     */
    public static ArrayList<Song> queueSongs = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity();
        View view = inflater.inflate(R.layout.activity_main123, null);
        NativeAdHelper.showBannerAd(getActivity(), (LinearLayout) view.findViewById(R.id.framefbnativeBanner));
        queueDatabase = new QueueDatabase(getContext());
        queueAdapter = new SongAdapter(getContext(), queueSongs);
        songAdapter = new SongAdapter2(songList, getContext());
        rootLayout = (RelativeLayout) view.findViewById(R.id.relative);
        bottomNav = (BottomNavigationView) view.findViewById(R.id.bottom_nav);
        slidingPanel = (SlidingUpPanelLayout) view.findViewById(R.id.sliding);
        dottedLine = (ImageView) view.findViewById(R.id.dottedline);
        photoRecycler = (RecyclerView) view.findViewById(R.id.photoRecycler);
        queueRecycler = (RecyclerView) view.findViewById(R.id.queueRecycler);
        NestedScrollView nestedScrollView = (NestedScrollView) view.findViewById(R.id.nested);
        downPanel = (RelativeLayout) view.findViewById(R.id.slided_Down);
        upPanel = (RelativeLayout) view.findViewById(R.id.slided_up);
        downPlayPauseButton = (ImageView) view.findViewById(R.id.downPlayPause);
        downNextButton = (ImageView) view.findViewById(R.id.downNext);
        downBackButton = (ImageView) view.findViewById(R.id.downBack);
        upPlayPauseButton = (ImageView) view.findViewById(R.id.upPlayPause);
        upNextButton = (ImageView) view.findViewById(R.id.upNext);
        upBackButton = (ImageView) view.findViewById(R.id.upBack);
        slidedUpOptionsButton = (ImageView) view.findViewById(R.id.slided_up_options);
        shuffleButton = (ImageView) view.findViewById(R.id.shuffle);
        repeatAllButton = (ImageView) view.findViewById(R.id.repeatAll);
        downSongText = (TextView) view.findViewById(R.id.downSongName);
        downArtistText = (TextView) view.findViewById(R.id.downArtistName);
        upSongText = (TextView) view.findViewById(R.id.upSongName);
        upArtistText = (TextView) view.findViewById(R.id.upArtistName);
        currentDurationText = (TextView) view.findViewById(R.id.currentDuration);
        totalDurationText = (TextView) view.findViewById(R.id.totalDuration);
        seekBar = (SeekBar) view.findViewById(R.id.seekBar);
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Both play/pause buttons run the same toggle through their own listener classes.
        downPlayPauseButton.setOnClickListener(new DownPlayPauseListener(this));
        upPlayPauseButton.setOnClickListener(new UpPlayPauseListener(this));
        slidingPanel.setScrollableView(nestedScrollView);
        // The helper reports how far the NestedScrollView is scrolled, so the sliding panel can
        // decide whether a drag scrolls the content or moves the panel.
        slidingPanel.setScrollableViewHelper(new NestedScrollableHelper(nestedScrollView));
        Context context = getContext();
        // Clearing first keeps a recreated view from appending the stored queue a second time to
        // the static list.
        songList.clear();
        queueDatabase.loadQueue(songList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // The adapter shares songList itself rather than a copy, so it reflects later changes to
        // the list once it is notified.
        MediaHelper.queueAdapter = new QueueAdapter(context, songList);
        photoRecycler.setAdapter(MediaHelper.queueAdapter);
        photoRecycler.setLayoutManager(linearLayoutManager);
        // currentSongIndex still holds the value from earlier in the process (0 at first start),
        // because the saved index is only read further down.
        photoRecycler.scrollToPosition(currentSongIndex);
        queueRecycler.setAdapter(queueAdapter);
        queueRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // PagerSnapHelper.attachToRecyclerView throws IllegalStateException when a fling listener
        // is already set, so any existing one is cleared first.
        photoRecycler.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(photoRecycler);
        // The song display is refreshed 500 ms later, and only when there is something in the
        // queue.
        if (songList.size() != 0) {
            new Handler().postDelayed(new UpdateSongRunnable(), 500);
        }


        slidedUpOptionsButton.setOnClickListener(new SongOptionsClickListener(context));
        photoRecycler.addOnScrollListener(new PlayerScrollListener(linearLayoutManager,snapHelper,context));
        downNextButton.setOnClickListener(new SongClickListener(context));
upNextButton.setOnClickListener(new ListClickListener( context));
        downBackButton.setOnClickListener(new PlaylistClickListener( context));
        upBackButton.setOnClickListener(new PlayClickListener( context));


        isShuffle = false;
        isRepeatAll = false;

        shuffleButton.setImageResource(R.drawable.shuffle);

        // isRepeatAll was just set to false, so this picks R.drawable._repeat_all.
        repeatAllButton.setImageResource(isRepeatAll?R.drawable._repeat_all_dark:R.drawable._repeat_all);

        shuffleButton.setOnClickListener(new ShuffleClickListener( context));
        repeatAllButton.setOnClickListener(new RepeatClickListener());

        MediaHelper.attachSwipeHelper(context, queueDatabase, queueRecycler);

        bottomNav.setOnNavigationItemSelectedListener(new BottomNavListener(this));
        // Selecting the item programmatically fires BottomNavListener, so the home screen is shown
        // through showFragment when the view opens.
        bottomNav.setSelectedItemId(R.id.music);

        // Notification channels exist from API 26. Below that, notificationManager is not assigned
        // here.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            NotificationChannel channel = new NotificationChannel("NotiService", "My Notificaiton Service", NotificationManager.IMPORTANCE_LOW);
            notificationManager = getActivity().getSystemService(NotificationManager.class);
            // The low-importance channel is silenced: no sound, no vibration and no launcher
            // badge.
            channel.setSound(null,null);
            channel.setVibrationPattern(null);
            channel.setShowBadge(false);
            notificationManager.createNotificationChannel(channel);
        }
        if (songList.size() != 0) {
            // Restores the last session saved by onPause(). Missing keys default to index 0 and position
            // 0.
            currentSongIndex = preferences.getInt("SONG_INDEX", 0);
            // SONG_DUR is the playback position in milliseconds and SONG_MAX_DUR the track length,
            // as stored by onPause from getCurrentPosition and getDuration.
            int songDuration = preferences.getInt("SONG_DUR", 0);
            int maxDuration = preferences.getInt("SONG_MAX_DUR", 0);
            String songName = preferences.getString("SONG_NAME", "SongName");
            String artistName = preferences.getString("ARTIST_NAME", "ArtistName");
            currentDurationText.setText(durationFormatter.formatDuration(songDuration));
            totalDurationText.setText(durationFormatter.formatDuration(maxDuration));
            downSongText.setText(songName);
            downArtistText.setText(artistName);
            upSongText.setText(songName);
            upArtistText.setText(artistName);
            // A missing or unplayable path makes setDataSource or prepare throw, and the catch
            // below only logs it.
            String songData = preferences.getString("SONG_DATA", "ss");
            // A track that is already playing is left untouched. Only the seek bar and the pause
            // icons are refreshed for it.
            if (!mediaPlayer.isPlaying()) {
                // setDataSource is only allowed in the idle state, so the player is reset first.
                // prepare then loads the file synchronously on the calling thread before seekTo
                // restores the position.
                mediaPlayer.reset();
                try {
                    mediaPlayer.setDataSource(songData);
                    mediaPlayer.prepare();
                    mediaPlayer.seekTo(songDuration);
                    PlaybackController.updateSeekBar();
                } catch (IOException | IllegalStateException e) {
                    e.printStackTrace();
                }
            } else {
                PlaybackController.updateSeekBar();
                downPlayPauseButton.setImageResource(R.drawable._pause);
                upPlayPauseButton.setImageResource(R.drawable._pause_dark);
            }
        }

        return view;
    }

    @Override
    public void onPause() {
        // The bounds check skips SONG_DATA when the index is out of range; an empty queue gives 0
        // < 0, which is false.
        if (currentSongIndex < songList.size()) {
            preferences.edit().putString("SONG_DATA", songList.get(currentSongIndex).filePath).apply();
        }
        // Position and length are written even when no track is loaded. Each of the three edits is
        // applied asynchronously and independently.
        preferences.edit().putInt("SONG_DUR", mediaPlayer.getCurrentPosition()).apply();
        preferences.edit().putInt("SONG_MAX_DUR", mediaPlayer.getDuration()).apply();
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The branches are exclusive. An expanded panel is collapsed and the service is left alone
        // on this stop, while a collapsed panel stops ExampleService only when nothing is playing.
        if (slidingPanel.getPanelState().equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else if (!mediaPlayer.isPlaying()) {
            Context context = getContext();
            context.stopService(new Intent(context, ExampleService.class));
        }
    }
}
