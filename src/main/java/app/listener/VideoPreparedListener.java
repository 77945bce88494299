/*
 * Runs when the video is ready to play. It clears the view's background, rebuilds the activity's
 * audio track name and index lists from the player's track info, selects the first audio track,
 * and keeps the prepared player on the activity. The names and indices are parallel lists:
 * position n in each describes the same track.
 */
package app.listener;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Locale;

import videoplayer.matchchatdating.videodownloader.loan.R;
import videoplayer.matchchatdating.videodownloader.loan.ui.VideoViewActivity;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    private final VideoViewActivity activity;

    public VideoPreparedListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.videoView.setBackgroundColor(0x00000000);
        activity.audioTrackNames = new ArrayList<>();
        activity.audioTrackIndices = new ArrayList<>();
        // -1 means no audio track, and stays that way when the video has none.
        activity.selectedAudioTrack = -1;
        activity.findViewById(R.id.ic_audio_tracks).setVisibility(View.GONE);
        int audioCounter = 0;
        MediaPlayer.TrackInfo[] trackInfoArray = mp.getTrackInfo();
        for (int i = 0; i < trackInfoArray.length; i++) {
            if (trackInfoArray[i].getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                String language = trackInfoArray[i].getLanguage();
                String displayLanguage;
                // Tracks tagged "und" or with no language get numbered names. The counter counts
                // only these unnamed tracks. For example, tracks [video, audio "und", audio "eng",
                // audio ""] give names ["Audio track #1", "English", "Audio track #2"] and indices
                // [1, 2, 3].
                if (language.equals("und") || language.isEmpty()) {
                    audioCounter++;
                    displayLanguage = "Audio track #" + audioCounter;
                } else {
                    Locale locale = new Locale(language);
                    // Passing the locale to itself names the language in its own tongue, for
                    // example "fr" gives "français".
                    displayLanguage = locale.getDisplayLanguage(locale);
                }
                activity.audioTrackNames.add(displayLanguage);
                // The stored index points into the player's full track array, not into the
                // audio-only list.
                activity.audioTrackIndices.add(i);
                Log.d("AudioTrack", i + " : " + displayLanguage);
            }
        }
        if (!activity.audioTrackIndices.isEmpty()) {
            activity.selectedAudioTrack = activity.audioTrackIndices.get(0);
        }
        activity.mediaPlayer = mp;
    }
}
