/*
 * Orders songs by title with String.compareTo, which is case-sensitive, so every uppercase letter
 * sorts before every lowercase one.
 */
package app.player.panel;

import java.util.Comparator;

import app.song.Song;

public final class SongTitleComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        Song firstSong = (Song) first;
        Song secondSong = (Song) second;
        return firstSong.title.compareTo(secondSong.title);
    }
}
