/*
 * Each intent the application records as started is turned into a built and set-up activity. The
 * previous front activity is paused before the new one is created and stopped after it, which is
 * the order a device uses. Between launches the main looper advances in fixed steps, and the run
 * ends once Trend_App_Activity has stayed at the front with no successor for the rest period, or
 * fails when the overall limit passes. Files from the media folder are sorted by extension into
 * audio, video or image. Audio and video durations are read from WAV chunks or MP4 boxes so the
 * media player can report them.
 */
package host;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import videoplayer.matchchatdating.videodownloader.loan.ui.Trend_App_Activity;

/**
 * The start command: {@code mvn -q test -Dtest=Start [-Dmedia.dir=DIR]}. Boots the app in Robolectric as a device
 * launches it (MyApplication first, then the manifest's launcher activity), with the ad and media store stand-ins and
 * DIR's audio, video and image files in the media store. The main looper runs as on a device; each activity that comes
 * to the front is printed and drawn into target/screens/NN-Name.png. Ends once the flow rests on Trend_App_Activity.
 * Named without the Test suffix, so the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    /**
     * Looper time advanced on each poll and after each launch. REST_MS is how long the final
     * screen must stay unchanged, and LIMIT_MS is the total budget. Both are measured on
     * SystemClock uptime, which idleFor moves forward.
     */
    private static final long STEP_MS = 100;
    private static final long REST_MS = 5000;
    private static final long LIMIT_MS = 60000;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaHost.install();
        // With no media.dir given, the media store stays empty.
        String dir = System.getProperty("media.dir", "");
        if (!dir.isEmpty()) {
            System.out.println("Media store: " + addMedia(new File(dir)) + " files from " + dir);
        }
        // Storage permissions are granted before launch so the splash screen does not stop on a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File screens = new File(System.getProperty("basedir", "."), "target/screens");
        screens.mkdirs();

        // This is the manifest's launcher activity, which is what a device opens first.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> front = null;
        int count = 0;
        long end = SystemClock.uptimeMillis() + LIMIT_MS;
        // Reset whenever a new activity comes to the front, so the rest period counts from the
        // last launch.
        long restedSince = 0;
        while (true) {
            // Only explicit intents are followed. Intents that carry just a data URI, such as
            // store links, name no class and are skipped.
            if (intent != null && intent.getComponent() != null) {
                Class<? extends Activity> type =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                if (front != null) {
                    front.pause();
                }
                ActivityController<? extends Activity> next = Robolectric.buildActivity(type, intent).setup();
                if (front != null) {
                    front.stop();
                }
                front = next;
                System.out.println(type.getName());
                // One step lets the new screen's first posted work run before it is drawn.
                idle(STEP_MS);
                // The counter gives the screens ascending names such as 01-SplashActivity.png and
                // 02-Trend_App_Activity.png.
                save(front.get(), new File(screens,
                        String.format(Locale.ROOT, "%02d-%s.png", ++count, type.getSimpleName())));
                restedSince = SystemClock.uptimeMillis();
            }
            if (front != null && front.get() instanceof Trend_App_Activity
                    && SystemClock.uptimeMillis() - restedSince >= REST_MS) {
                return;
            }
            if (SystemClock.uptimeMillis() > end) {
                // fail throws, which is the only exit from the loop besides the rest check above.
                fail("The launch flow did not rest on Trend_App_Activity within " + LIMIT_MS + " ms.");
            }
            idle(STEP_MS);
            // Takes the oldest queued started intent, or null, in which case the next pass only
            // waits and checks again.
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void save(Activity activity, File png) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Native graphics mode is what makes drawing the decor view produce real pixels.
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Puts DIR's media files into the media store: title from the file name, album and artist from the folders. */
    static int addMedia(File dir) throws IOException {
        int added = 0;
        List<Path> files;
        try (Stream<Path> walk = Files.walk(dir.toPath())) {
            // Sorting the paths gives a fixed insertion order from run to run.
            files = walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
        for (Path path : files) {
            File file = path.toFile().getAbsoluteFile();
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            // A name with no dot gets an empty extension and matches none of the three groups, so
            // the file is skipped.
            String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
            String title = dot < 0 ? name : name.substring(0, dot);
            File parent = file.getParentFile();
            // For /m/Ann/One/a.mp3 the title is "a", the album is "One" and the artist is "Ann".
            String album = parent == null ? "<unknown>" : parent.getName();
            File grand = parent == null ? null : parent.getParentFile();
            String artist = grand == null ? "<unknown>" : grand.getName();
            if (ext.matches("mp3|wav|m4a|aac|ogg|oga|opus|flac|amr|mid|wma")) {
                MediaHost.addAudio(file.getPath(), title, artist, album, durationMs(file, ext),
                        file.lastModified() / 1000);
                added++;
            } else if (ext.matches("mp4|m4v|3gp|mkv|webm|avi|mov")) {
                MediaHost.addVideo(file.getPath(), durationMs(file, ext), file.length());
                added++;
            } else if (ext.matches("jpg|jpeg|png|gif|bmp|webp")) {
                MediaHost.addImage(file.getPath(), album, file.lastModified());
                added++;
            }
        }
        return added;
    }

    /** The duration a WAV (RIFF) or MP4 (mvhd box) header gives; 0 for other formats or unreadable headers. */
    static long durationMs(File file, String ext) {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            if (ext.equals("wav")) {
                // Skips the 12-byte RIFF header: the "RIFF" id, the file size and the "WAVE" form
                // type.
                in.seek(12);
                long byteRate = 0;
                while (in.getFilePointer() + 8 <= in.length()) {
                    String id = fourCc(in);
                    // RIFF sizes are little-endian, but readInt reads big-endian, so the bytes are
                    // reversed.
                    long size = Integer.toUnsignedLong(Integer.reverseBytes(in.readInt()));
                    long body = in.getFilePointer();
                    if (id.equals("fmt ")) {
                        // The byte rate sits 8 bytes into the fmt body, after the format tag,
                        // channel count and sample rate.
                        in.seek(body + 8);
                        byteRate = Integer.toUnsignedLong(Integer.reverseBytes(in.readInt()));
                    } else if (id.equals("data")) {
                        // A data chunk of 176400 bytes at 176400 bytes per second gives 1000 ms.
                        // If the data chunk comes before fmt, the byte rate is still 0 and the
                        // result is 0.
                        return byteRate == 0 ? 0 : size * 1000 / byteRate;
                    }
                    // Chunks with an odd size carry one pad byte, so size & 1 keeps the walk
                    // aligned.
                    in.seek(body + size + (size & 1));
                }
            } else if (ext.matches("mp4|m4v|m4a|3gp|mov")) {
                // m4a also reaches this branch, since it uses the same box layout.
                return mvhd(in, 0, in.length());
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
        return 0;
    }

    /**
     * Walks the boxes between from and to. It descends into moov and reads mvhd, returning 0 if no
     * mvhd is found.
     */
    private static long mvhd(RandomAccessFile in, long from, long to) throws IOException {
        long at = from;
        while (at + 8 <= to) {
            in.seek(at);
            long size = Integer.toUnsignedLong(in.readInt());
            String type = fourCc(in);
            long header = 8;
            // A size of 1 means a 64-bit size follows the type, which makes the header 16 bytes. A
            // size of 0 means the box runs to the end of the range.
            if (size == 1) {
                size = in.readLong();
                header = 16;
            } else if (size == 0) {
                size = to - at;
            }
            // A size smaller than its own header would keep at from advancing, so the walk stops
            // there.
            if (size < header) {
                return 0;
            }
            if (type.equals("moov")) {
                return mvhd(in, at + header, at + size);
            }
            if (type.equals("mvhd")) {
                int version = in.readUnsignedByte();
                // Skips the 3 flag bytes and the creation and modification times, which are 4
                // bytes each in version 0 and 8 bytes each in version 1.
                in.skipBytes(3 + (version == 1 ? 16 : 8));
                long timescale = Integer.toUnsignedLong(in.readInt());
                long duration = version == 1 ? in.readLong() : Integer.toUnsignedLong(in.readInt());
                // A timescale of 600 with a duration of 3000 gives 5000 ms.
                return timescale == 0 ? 0 : duration * 1000 / timescale;
            }
            at += size;
        }
        return 0;
    }

    private static String fourCc(RandomAccessFile in) throws IOException {
        byte[] id = new byte[4];
        in.readFully(id);
        return new String(id, java.nio.charset.StandardCharsets.US_ASCII);
    }
}
