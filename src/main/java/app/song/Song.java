/*
 * Data holder for one track: title, artist, art location, file path, id and duration, plus a
 * mutable selected flag that starts false.
 */
package app.song;

public class Song {

    public String title;
    public String artist;
    public String artUri;
    public String filePath;
    public Long duration;

    public String songId;
    public boolean selected;


    /**
     * The argument order differs from the field order: songid comes fifth and duration last.
     */
    public Song(String title, String artist, String art, String filePath, String songid, long songDuration) {
        this.title = title;
        this.artist = artist;
        this.artUri = art;
        this.filePath = filePath;
        this.songId=songid;
        this.duration=songDuration;
    }

    public long getDuration() {
        return duration;
    }


}
