package host;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import com.squareup.picasso.PicassoProvider;

import device.MediaStoreProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's part of the media store: registers the stand-in provider (and Picasso's), puts the host's media in it
 * through ContentResolver.insert, and tells Robolectric's MediaPlayer each file's duration. Shared by
 * the tests and the start command.
 */
public final class MediaHost {

    private MediaHost() {
    }

    /** Registers the media store and Picasso's provider, which Robolectric does not start from the manifest. */
    public static MediaStoreProvider install() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        return Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    public static Uri addAudio(String path, String title, String artist, String album, long durationMs,
                               long dateAddedSecs) {
        ContentValues values = new ContentValues();
        values.put("_data", path);
        values.put("title", title);
        values.put("artist", artist);
        values.put("album", album);
        values.put("duration", durationMs);
        values.put("date_added", dateAddedSecs);
        values.put("is_music", 1);
        return insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values, path, durationMs);
    }

    public static Uri addVideo(String path, long durationMs, long sizeBytes) {
        ContentValues values = new ContentValues();
        values.put("_data", path);
        values.put("duration", durationMs);
        values.put("_size", sizeBytes);
        return insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values, path, durationMs);
    }

    public static Uri addImage(String path, String bucketName, long dateTakenMs) {
        ContentValues values = new ContentValues();
        values.put("_data", path);
        values.put("bucket_display_name", bucketName);
        values.put("datetaken", dateTakenMs);
        values.put("orientation", 0);
        return RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private static Uri insert(Uri table, ContentValues values, String path, long durationMs) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path),
                new ShadowMediaPlayer.MediaInfo((int) durationMs, 0));
        return RuntimeEnvironment.getApplication().getContentResolver().insert(table, values);
    }
}
