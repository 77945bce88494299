/*
 * Tap handler for a song row in SongAdapter2. It sets and saves MainFragment's current index and
 * scrolls the photo strip. It then plays the song with owner.songs as the list and saves the
 * played song's id in preferences.
 */
package app.song;

import android.view.View;
import android.view.animation.AnimationUtils;

import app.mainui.MainFragment;

import videoplayer.matchchatdating.videodownloader.loan.R;

public class SongClickListener implements View.OnClickListener
{
    public final SongAdapter2 owner;
    public final SongAdapter2.SongViewHolder holder;
    public final Song song;
    public final int position;

    public SongClickListener(SongAdapter2 songAdapter2, SongAdapter2.SongViewHolder songViewHolder, Song song, int position)
    {
        owner = songAdapter2;
        holder = songViewHolder;
        this.song = song;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // Position minus 1 becomes the index: position 5 gives 4, and that is the value saved when
        // no song is loaded yet.
        MainFragment.currentSongIndex = position - 1;

        view.startAnimation(AnimationUtils.loadAnimation(owner.context, R.anim.bounce));

        MainFragment.photoRecycler.scrollToPosition(position - 1);

        MainFragment.preferences.edit().putInt("SONG_INDEX", MainFragment.currentSongIndex).apply();

        // Once a song is loaded, the index becomes position itself and overwrites the value saved
        // above.
        if (MainFragment.isSongLoaded) {
            MainFragment.currentSongIndex = position;

            owner.notifyDataSetChanged();

            MainFragment.preferences.edit().putInt("SONG_INDEX", MainFragment.currentSongIndex).apply();
        }

        MainFragment.player.playSong(song, owner.context, owner.songs);
        // Reads the id at the final index: from position 5 it saves the id of song 4, or of song 5
        // once a song is loaded.
        MainFragment.preferences.edit().putString("SONG_ID", owner.songs.get(MainFragment.currentSongIndex).songId).apply();
    }
}
