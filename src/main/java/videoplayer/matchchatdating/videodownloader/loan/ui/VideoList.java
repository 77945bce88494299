/*
 * Lists the videos directly inside one folder and offers rename and delete for each file. onCreate
 * reads the folder path, sets up a vertical RecyclerView and calls refreshList, which runs
 * queryFolder and installs a fresh VideoListAdapter over the resulting cursor. The adapter binds
 * each row by moving that one shared cursor to the row's position, so the cursor field must stay
 * set while the list is shown. Row taps and long presses go to listener classes that receive the
 * adapter, and through its videoList field they reach this activity. The popup menu's actions read
 * filePath and fileName, so these must be set before it opens.
 */
package videoplayer.matchchatdating.videodownloader.loan.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.DeleteVideoListener;
import app.listener.DismissDialogListener2;
import app.listener.RenameFileListener;
import app.listener.ThemedActivity;
import app.listener.VideoItemClickListener;
import app.listener.VideoLongClickListener;

import videoplayer.matchchatdating.videodownloader.loan.R;

/**
 * Lists the videos of the folder named by the "FOLDER_PATH" extra, with name and duration. A tap
 * plays one; a long press offers rename and delete for it.
 */
public class VideoList extends ThemedActivity {
    public Cursor cursor;
    public int dataColumnIndex;
    public int durationColumnIndex;
    public String filePath;
    /**
     * Used by the rename dialog to prefill the base name and by the delete prompt's message.
     */
    public String fileName;
    /**
     * queryFolder appends the slash itself, so a trailing slash here would make its patterns match
     * no file.
     */
    public String directory;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        directory = getIntent().getStringExtra("FOLDER_PATH");
        recyclerView = (RecyclerView) findViewById(R.id.videoListView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshList();
    }

    /**
     * Videos directly in the folder (not in its subfolders), by name: VideoViewActivity reads the
     * same list, so its indexes match the rows here.
     */
    public static Cursor queryFolder(Activity activity, String folder) {
        // For folder /sdcard/Movies, LIKE '/sdcard/Movies/%' keeps every file under it, and NOT
        // LIKE '/sdcard/Movies/%/%' drops any path with another slash after the folder:
        // /sdcard/Movies/a.mp4 stays and /sdcard/Movies/x/b.mp4 goes. Rows are sorted by
        // DISPLAY_NAME.
        return activity.managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION},
                MediaStore.Video.Media.DATA + " LIKE ? AND " + MediaStore.Video.Media.DATA + " NOT LIKE ?",
                new String[]{folder + "/%", folder + "/%/%"}, MediaStore.Video.Media.DISPLAY_NAME);
    }

    // Re-reads the folder from the media store and shows it.
    public void refreshList() {
        // The adapter reads the cursor field each time it binds, so the new cursor is stored
        // before the new adapter replaces the old one and makes the whole list redraw.
        cursor = queryFolder(this, directory);
        recyclerView.setAdapter(new VideoListAdapter());
    }

    // Rename or delete the file whose filePath and fileName the long press stored.
    public void showCustomPopUpMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.getMenu().add("Rename");
        popupMenu.getMenu().add("Delete");
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Items are told apart by their titles, so these strings must match the ones added
                // above.
                if (item.getTitle().equals("Rename")) {
                    EditText input = new EditText(VideoList.this);
                    // dot > 0 keeps a name like '.hidden' whole; 'clip.mp4' becomes 'clip', and a
                    // name with no dot stays as it is.
                    int dot = fileName.lastIndexOf('.');
                    String originalName = dot > 0 ? fileName.substring(0, dot) : fileName;
                    input.setText(originalName);
                    AlertDialog dialog = new AlertDialog.Builder(VideoList.this).setTitle("Rename")
                            .setView(input).setPositiveButton("Rename", null)
                            .setNegativeButton("Cancel", null).create();
                    dialog.show();
                    // Set after show, so that an error in the input keeps the dialog open.
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                            new RenameFileListener(VideoList.this, input, originalName, dialog));
                } else {
                    new AlertDialog.Builder(VideoList.this).setMessage("Delete " + fileName + "?")
                            .setPositiveButton("Delete", new DeleteVideoListener(VideoList.this))
                            .setNegativeButton("Cancel", new DismissDialogListener2(VideoList.this)).show();
                }
                // Returning true marks the click as handled for both items.
                return true;
            }
        });
        popupMenu.show();
    }

    public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoViewHolder> {
        /**
         * Lets the row listeners, which receive the adapter, reach the activity and its fields.
         */
        public VideoList videoList = VideoList.this;

        public class VideoViewHolder extends RecyclerView.ViewHolder {
            public TextView name;
            public TextView duration;

            public VideoViewHolder(View itemView) {
                super(itemView);
                name = (TextView) itemView.findViewById(R.id.video_name);
                duration = (TextView) itemView.findViewById(R.id.video_duration);
            }
        }

        @Override
        public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item, parent, false));
        }

        @Override
        public void onBindViewHolder(VideoViewHolder holder, int position) {
            // Each bind moves the shared cursor, so the getters below read this row's columns.
            cursor.moveToPosition(position);
            holder.name.setText(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)));
            // MediaStore's DURATION is in milliseconds and goes to VideoPlayerActivity.formatTime
            // unchanged.
            holder.duration.setText(VideoPlayerActivity.formatTime(cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION))));
            // New listeners are made on each bind, so a recycled row view never keeps the position
            // of the row it showed before.
            holder.itemView.setOnClickListener(new VideoItemClickListener(this, position));
            holder.itemView.setOnLongClickListener(new VideoLongClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            // The count follows the cursor installed by the last refreshList.
            return cursor.getCount();
        }
    }
}
