/*
 * Holds the player panel's collapse state and the listener that is told about changes, plus two
 * static helpers that restyle the system bars. Each helper sets the status and navigation bar
 * colors to 0 (transparent). It then overwrites all of the decor view's system UI visibility flags
 * with a fixed value, chosen by whether the device runs Android O or later.
 */
package app.player.panel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.view.View;

public class PanelController
{
    /**
     * When set, this must be a PanelToolbarListener, because PanelOffsetListener casts it to that
     * class; while it is null, changes are only recorded in state.
     */
    public PanelStateListener listener;
    /**
     * Last state recorded by PanelOffsetListener; it starts null, so the first offset callback
     * always notifies a listener that is set.
     */
    public PanelState state;
    
    @SuppressLint({ "NewApi" })
    public static void applyDarkSystemUi(final Activity activity) {
        // Toggle the light status bar flag before the flags are replaced below
        activity.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility() ^ View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        int flags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.getWindow().setStatusBarColor(0);
            activity.getWindow().setNavigationBarColor(0);
            flags = 1296;
        }
        else {
            activity.getWindow().setStatusBarColor(0);
            activity.getWindow().setNavigationBarColor(0);
            flags = 1280;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }
    
    @SuppressLint({ "NewApi" })
    public static void applyLightSystemUi(final Activity activity) {
        int flags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.getWindow().setStatusBarColor(0);
            activity.getWindow().setNavigationBarColor(0);
            flags = 9488;
        }
        else {
            activity.getWindow().setStatusBarColor(0);
            activity.getWindow().setNavigationBarColor(0);
            flags = 9472;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }
    
    public enum PanelState
    {
        COLLAPSED, 
        EXPANDED;
    }
    
    public interface PanelStateListener
    {
    }
}
