/*
 * Holds one album's display data: its name, artist, an id string, and an art URI that may be null.
 */
package app.album;

import android.net.Uri;

public class Album {
    public String name;
    public String artist;
    public String id;
    public Uri artUri;

    public Album(String name, String artist, String id, Uri artUri) {
        this.name = name;
        this.artist = artist;
        this.id = id;
        this.artUri = artUri;
    }
}
