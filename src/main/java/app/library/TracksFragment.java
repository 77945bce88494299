/*
 * Lists every song in a single column and, when MainFragment.songList is empty, primes the player
 * with the first song in a paused state. SongLoader fills the shared songs list ordered by
 * "title_key". The SongAdapter2 built over that list is attached to the RecyclerView 500 ms later
 * through a Handler. If songs exist, the first track is started and paused at once, and the seek
 * bar and both play/pause buttons are updated. If there are no songs, the view is hidden and a
 * toast is shown. This relies on MainFragment's static player, media player, seek bar and buttons
 * being set beforehand.
 */
package app.library;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mainui.MainFragment;
import app.player.actions.SongLoader;
import app.song.SongAdapter2;
import app.song.Song;

import com.futuremind.recyclerviewfastscroll.FastScroller;

import java.util.ArrayList;

import videoplayer.matchchatdating.videodownloader.loan.R;

public class TracksFragment extends Fragment {

    public TracksFragment() {

    }
    public ArrayList<Song> songs=new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onResume() {
        super.onResume();

    }

    //to initialise the fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View viewToReturn=inflater.inflate(R.layout.fragment_top_fragment1_tracks,container,false);

        FastScroller fastScroller = viewToReturn.findViewById(R.id.fastScroll);
        RecyclerView myRecycler=viewToReturn.findViewById(R.id.recyclerView);


        SongAdapter2 adapter=new SongAdapter2(songs,getActivity());

        // The list is filled in place before the song count check below, which reads it straight
        // away.
        SongLoader.loadSongs(getActivity(), songs, null, null, "title_key");

        // attach the adapter after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                myRecycler.setAdapter(adapter);
                fastScroller.setRecyclerView(myRecycler);
                fastScroller.setBubbleTextAppearance(R.style.StylerScrollerTextAppereance);
            }
        }, 500);

        // The layout manager is set now, so the RecyclerView already has one when the delayed
        // adapter arrives.
        myRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        fastScroller.setRecyclerView(myRecycler);


        // An empty songList counts as no queue, and only then is the player primed.
        if (MainFragment.songList.size() == 0) {
            if (songs.size() > 0) {
                // The shared index and icon are set before playSong so MainFragment's state
                // matches the song being started.
                MainFragment.currentSongIndex = 0;
                MainFragment.playPauseIcon = R.drawable._play;
                MainFragment.player.playSong(songs.get(0), getActivity(), songs);

                // The seek bar's maximum becomes the track length in milliseconds, which is what
                // MediaPlayer.getDuration returns.
                MainFragment.seekBar.setMax(MainFragment.mediaPlayer.getDuration());
                // Pausing right after playSong leaves the first song loaded but silent, which is
                // why both buttons then show the play icon.
                MainFragment.mediaPlayer.pause();
                MainFragment.upPlayPauseButton.setImageResource(R.drawable._play_dark);
                MainFragment.downPlayPauseButton.setImageResource(R.drawable._play);
            } else {
                // Alpha 0 makes the list invisible while it still takes up its layout space.
                viewToReturn.setAlpha(0);
                Toast.makeText(getActivity(), "No Songs Available", Toast.LENGTH_SHORT).show();
            }
        }


        return viewToReturn;
    }

}
