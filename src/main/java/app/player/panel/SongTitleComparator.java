package app.player.panel;

import java.util.Comparator;

import app.song.Song;

/**
 * Raw Comparator: both elements must be Song instances or the cast throws. The comparison is
 * case-sensitive String.compareTo.
 */
public final class SongTitleComparator implements Comparator {
    @Override
    public int compare(Object song1, Object song2) {
        Song song = (Song) song1;
        Song song2Casted = (Song) song2;
        return song.title.compareTo(song2Casted.title);
    }
}
