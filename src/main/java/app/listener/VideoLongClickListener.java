/*
 * Long-press handler for one row of the video list. It copies that row's file path and display
 * name from the list's shared cursor into VideoList fields, then opens the popup menu anchored on
 * the pressed view.
 */
package app.listener;

import android.provider.MediaStore;
import android.view.View;

import java.util.Objects;

import videoplayer.matchchatdating.videodownloader.loan.ui.VideoList;

public class VideoLongClickListener implements View.OnLongClickListener {
    public final int position;
    public final VideoList.VideoListAdapter adapter;

    public VideoLongClickListener(VideoList.VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {

        System.gc();


        adapter.videoList.dataColumnIndex = adapter.videoList.cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        // The row index is fixed when the listener is built, so the cursor is moved to that row on
        // every press before reading.
        adapter.videoList.cursor.moveToPosition(position);
        adapter.videoList.filePath = adapter.videoList.cursor.getString(adapter.videoList.dataColumnIndex);
        adapter.videoList.fileName = adapter.videoList.cursor.getString(adapter.videoList.cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
        Objects.requireNonNull(adapter.videoList);
        adapter.videoList.showCustomPopUpMenu(view);
        // Returning true consumes the event, so no ordinary click follows the long press.
        return true;
    }
}
