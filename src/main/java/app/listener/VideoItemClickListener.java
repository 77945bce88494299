/*
 * Handles a tap on one row of the video list. It moves the list's shared cursor to the tapped row
 * and stores that row's file path on the VideoList. It then formats the row's duration and opens
 * VideoViewActivity with the path, display name and formatted duration as extras. The launch
 * either happens at once or waits for an ad to close.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdListener;

import java.util.Objects;

import videoplayer.matchchatdating.videodownloader.loan.ui.MyApplication;
import videoplayer.matchchatdating.videodownloader.loan.ui.VideoList;
import videoplayer.matchchatdating.videodownloader.loan.ui.VideoViewActivity;

import app.ads.NativeAdHelper;

public class VideoItemClickListener implements View.OnClickListener {
    private final VideoList.VideoListAdapter owner;
    private final int position;

    public VideoItemClickListener(VideoList.VideoListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        System.gc();
        // getColumnIndexOrThrow throws IllegalArgumentException if the cursor has no _data column.
        owner.videoList.dataColumnIndex = owner.videoList.cursor
                .getColumnIndexOrThrow("_data");
        owner.videoList.cursor.moveToPosition(position);
        VideoList Videolist = owner.videoList;
        Objects.requireNonNull(Videolist);
        Objects.requireNonNull(owner.videoList);
        // filePath lives on the VideoList, so DeleteVideoListener later acts on whichever row was
        // tapped last.
        owner.videoList.filePath = owner.videoList.cursor.getString(owner.videoList.dataColumnIndex);
        owner.videoList.durationColumnIndex = owner.videoList.cursor
                .getColumnIndexOrThrow("duration");
        int dur = owner.videoList.cursor.getInt(owner.videoList.durationColumnIndex);
        // format the duration in milliseconds as hh:mm:ss, or mm:ss under an hour
        int durs = dur % 3600000 % 60000 / 1000;
        int durm = dur % 3600000 / 60000;
        int duration1 = dur / 3600000;
        String durations;
        if (duration1 > 0) {
            durations = String.format("%02d:%02d:%02d", duration1, durm, durs);
        } else {
            durations = String.format("%02d:%02d", durm, durs);
        }
        // When this returns true, the launch happens inside the callback passed to adManager.setAdListener,
        // followed by initAdsForActivity(..., false). Otherwise it launches at once.
        if (NativeAdHelper.initAdsForActivity(owner.videoList, true)) {
            MyApplication.adManager.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Path and display name are read when the ad closes, so they come from
                    // whatever row the shared cursor and filePath hold at that moment, not
                    // necessarily the tapped one.
                    Intent i = new Intent(owner.videoList, VideoViewActivity.class);
                    i.putExtra("videofilename", owner.videoList.filePath);
                    i.putExtra("VideoDisplayName", owner.videoList.cursor.getString(owner.videoList.cursor.getColumnIndex("_display_name")));
                    i.putExtra("durations", durations);
                    Objects.requireNonNull(owner.videoList);
                    // The pos2 extra is always sent as a null string.
                    i.putExtra("pos2", (String) null);
                    owner.videoList.startActivity(i);
                    NativeAdHelper.initAdsForActivity(owner.videoList, false);
                }
            });
        } else {
            // Same extras as the ad path, but read immediately, so the tapped row is used.
            Intent i = new Intent(owner.videoList, VideoViewActivity.class);
            i.putExtra("videofilename", owner.videoList.filePath);
            i.putExtra("VideoDisplayName", owner.videoList.cursor.getString(owner.videoList.cursor.getColumnIndex("_display_name")));
            i.putExtra("durations", durations);
            Objects.requireNonNull(owner.videoList);
            i.putExtra("pos2", (String) null);
            owner.videoList.startActivity(i);
        }
    }
}
