/*
 * Plain holder for a playlist's display name and its string id.
 */
package app.playlist;

public class Playlist
{
    public String name;
    public String id;

    public Playlist(String name, String id)
    {
        this.name = name;
        this.id = id;
    }

}
