package host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.media.MediaPlayer;

import java.util.EnumSet;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.reflector.Accessor;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * The host's MediaPlayer: Robolectric's ShadowMediaPlayer, except that getDuration() with no media given answers as a
 * device does (the same state check and error event, then 0) instead of throwing. Registered for every run in
 * robolectric.properties.
 */
@Implements(MediaPlayer.class)
public class MediaPlayerShadow extends ShadowMediaPlayer {

    @Implementation
    @Override
    protected int getDuration() {
        if (getMediaInfo() != null) {
            return super.getDuration();
        }
        StateChecks checks = reflector(StateChecks.class, this);
        checks.checkStateError("getDuration()", checks.getStoppableStates());
        return 0;
    }

    @ForType(ShadowMediaPlayer.class)
    interface StateChecks {
        boolean checkStateError(String method, EnumSet<State> allowed);

        @Static
        @Accessor("stoppableStates")
        EnumSet<State> getStoppableStates();
    }
}
