package app.presenter;

import android.content.Context;
import android.os.Environment;
import android.preference.PreferenceManager;

import j.a.a.a.gallery.MediaItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Joins a saver tab (view) and the media files it shows (model).
 */
public class MediaPresenter {

    public final MediaView view;
    public final Model model;

    public MediaPresenter(MediaView view, Model model) {
        this.view = view;
        this.model = model;
    }

    public interface MediaView {

        /** Shows the current files again. */
        void refresh();
    }

    /**
     * The status folder (a setting) and the app's saved folder, where saved copies go under the
     * status file's name.
     */
    public static class Model {

        public static final String STATUS_FOLDER = "status_folder";

        public final File savedFolder;

        public Model(Context context) {
            this.savedFolder = context.getExternalFilesDir("Saved");
        }

        /** The folder the Recent tab lists: the setting, by default the messaging app's status folder. */
        public static File statusFolder(Context context) {
            String defaultFolder = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses").getPath();
            return new File(PreferenceManager.getDefaultSharedPreferences(context).getString(STATUS_FOLDER, defaultFolder));
        }

        /**
         * The images and videos in the folder, newest first; videos are pinned (play icon), items
         * with a saved copy are selected.
         */
        public List<MediaItem> list(File folder) {
            List<MediaItem> items = new ArrayList<>();
            File[] files = folder.listFiles();
            if (files != null) {
                for (File file : files) {
                    boolean video = isVideo(file.getName());
                    if (video || isImage(file.getName())) {
                        items.add(new MediaItem(file.getName(), file.getPath(), file.lastModified(),
                                new File(savedFolder, file.getName()).exists(), video));
                    }
                }
            }
            Collections.sort(items, new Comparator<MediaItem>() {
                @Override
                public int compare(MediaItem a, MediaItem b) {
                    return Long.compare(b.date, a.date);
                }
            });
            return items;
        }

        /** Copies the item's file into the saved folder (runs off the main thread). */
        public void copy(MediaItem item) throws IOException {
            try (FileChannel in = new FileInputStream(item.path).getChannel();
                 FileChannel out = new FileOutputStream(new File(savedFolder, item.name)).getChannel()) {
                in.transferTo(0, in.size(), out);
            }
        }

        /** Records that the item's copy is saved. */
        public void saveItem(MediaItem item) {
            item.selected = true;
        }

        /** Deletes the item's saved copy. */
        public void deleteItem(MediaItem item) {
            new File(savedFolder, item.name).delete();
            item.selected = false;
        }

        public static boolean isVideo(String name) {
            String lower = name.toLowerCase(Locale.ROOT);
            return lower.endsWith(".mp4") || lower.endsWith(".3gp") || lower.endsWith(".mkv") || lower.endsWith(".webm");
        }

        public static boolean isImage(String name) {
            String lower = name.toLowerCase(Locale.ROOT);
            return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png") || lower.endsWith(".gif") || lower.endsWith(".webp");
        }
    }
}
