/*
 * Holds an artist's name plus album and track counts, kept as strings and shown as text by
 * ArtistAdapter.
 */
package app.artist;

public class Artist {
    public String name;
    public String albumCount;
    public String trackCount;

    public Artist(String name, String albumCount, String trackCount) {
        this.name = name;
        this.albumCount = albumCount;
        this.trackCount = trackCount;
    }
}
