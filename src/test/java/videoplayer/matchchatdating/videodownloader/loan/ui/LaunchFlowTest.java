/*
 * Robolectric tests of the launch screens. The helpers advance the main looper by a length of time
 * or up to an absolute uptime. next pops the oldest started intent and returns either its class
 * name or, for a view intent, its URI. The splash tests check the timing of the three-second delay
 * against uptime and follow the permission request, the rationale dialog and the second request.
 * The trend screen and Splash_2 tests check each button's target and the exit and thank dialog
 * chain.
 */
package videoplayer.matchchatdating.videodownloader.loan.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import videoplayer.matchchatdating.videodownloader.loan.GameActivity;
import videoplayer.matchchatdating.videodownloader.loan.R;

/** The splash, trend screen, Splash_2 menu and their exit/thank dialogs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void idleUntil(long uptimeMs) {
        // Turns an absolute uptime into the delta still to advance, so several waits can be
        // measured from one starting point.
        idle(uptimeMs - SystemClock.uptimeMillis());
    }

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing has been started since the last call. Each call consumes one
        // intent.
        if (intent == null) return null;
        // Store and market links carry no component, so their data URI is returned instead.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Runs the work posted by the click, such as a dismissal or the next dialog, before the
        // caller checks.
        idle(0);
    }

    @Test
    public void withPermissionSplashOpensTrendAfterThreeSeconds() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ);
        // Uptime is read both before and after setup so that the check brackets wherever the
        // three-second delay begins. Nothing has started by start plus 2999 ms, and the trend
        // screen has started by created plus 3000 ms.
        long start = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        long created = SystemClock.uptimeMillis();

        idleUntil(start + 2999);
        assertNull(next(splash));
        // With the permission already granted, the splash screen never asks for it.
        assertNull(shadowOf(splash).getLastRequestedPermission());
        idleUntil(created + 3000);
        assertEquals(Trend_App_Activity.class.getName(), next(splash));
    }

    @Test
    public void withoutPermissionSplashAsksAndARefusalShowsTheRationaleThatAsksAgain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // The request code 10 is the one that onRequestPermissionsResult is called with below.
        assertEquals(10, request.requestCode);
        assertEquals(READ, request.requestedPermissions[0]);

        // With a rationale due, a refusal shows the explanation dialog instead of closing the
        // splash screen.
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(READ, true);
        splash.onRequestPermissionsResult(10, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rationale.isShowing());
        assertEquals("Access required", shadowOf(rationale).getTitle().toString());
        // A refusal starts no timer, so even five seconds later nothing has been launched.
        idle(5000);
        assertNull(next(splash));

        // Its OK button asks again; a grant then opens the trend screen after 3 s.
        rationale.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Running the work posted by the OK tap dismisses the dialog and leads to a fresh request.
        idle(0);
        assertFalse(rationale.isShowing());
        ShadowActivity.PermissionsRequest again = shadow.getLastRequestedPermission();
        // A distinct request object proves the permission was asked for again, not just the
        // earlier request seen a second time.
        assertTrue(again != request);
        assertArrayEquals(request.requestedPermissions, again.requestedPermissions);
        // The three-second delay counts from the grant, not from the splash screen's creation.
        long granted = SystemClock.uptimeMillis();
        splash.onRequestPermissionsResult(10, again.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idleUntil(granted + 2999);
        assertNull(next(splash));
        idleUntil(granted + 3000);
        assertEquals(Trend_App_Activity.class.getName(), next(splash));
    }

    @Test
    public void aRefusalWithNoRationaleLeftClosesTheSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No rationale is set here, so the shadow reports none due, and the refusal finishes the
        // activity.
        splash.onRequestPermissionsResult(10, shadowOf(splash).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(splash.isFinishing());
    }

    @Test
    public void trendStartOpensSplash2AndTheAppTilesOpenTheirStoreLinks() {
        Trend_App_Activity trend = Robolectric.buildActivity(Trend_App_Activity.class).setup().get();

        trend.findViewById(R.id.llstart).performClick();
        assertEquals(Splash_2.class.getName(), next(trend));
        // Start opens Splash_2 while keeping the trend screen alive underneath it.
        assertFalse(trend.isFinishing());

        String[] ids = {"firstapp", "secondapp", "thirdapp"};
        int[] tiles = {R.id.app_1, R.id.app_2, R.id.app_3};
        // Each tile i opens the store page whose id ends in ids[i].
        for (int i = 0; i < 3; i++) {
            trend.findViewById(tiles[i]).performClick();
            assertEquals("http://play.google.com/store/apps/details?id=com.example." + ids[i], next(trend));
        }
    }

    @Test
    public void trendBackShowsExitDialogWhoseButtonsDismissRateOrLeadToTheGame() {
        Trend_App_Activity trend = Robolectric.buildActivity(Trend_App_Activity.class).setup().get();

        trend.onBackPressed();
        assertTrue(trend.exitDialog.isShowing());
        assertFalse(trend.isFinishing());
        // "No" only dismisses the dialog, so back can show it again.
        click(trend.exitDialog, R.id.tv_no);
        assertFalse(trend.exitDialog.isShowing());

        trend.onBackPressed();
        // "Rate" dismisses the dialog and opens the app's own market page.
        click(trend.exitDialog, R.id.tv_rate);
        assertFalse(trend.exitDialog.isShowing());
        assertEquals("market://details?id=" + trend.getPackageName(), next(trend));

        trend.onBackPressed();
        // "Yes" swaps the exit dialog for the thank dialog. The thank dialog's own "yes" opens
        // GameActivity and finishes the trend screen.
        click(trend.exitDialog, R.id.tv_yesh);
        assertFalse(trend.exitDialog.isShowing());
        assertTrue(trend.thankDialog.isShowing());
        assertEquals(trend.thankDialog, ShadowDialog.getLatestDialog());
        click(trend.thankDialog, R.id.tv_yesh);
        assertFalse(trend.thankDialog.isShowing());
        assertEquals(GameActivity.class.getName(), next(trend));
        assertTrue(trend.isFinishing());
    }

    @Test
    public void splash2ButtonsOpenMainGameAndDeveloperPage() {
        Splash_2 menu = Robolectric.buildActivity(Splash_2.class).setup().get();

        // The three menu buttons open, in order, MainActivity, GameActivity and the developer's
        // store page, and the menu stays open throughout.
        menu.findViewById(R.id.llstart).performClick();
        assertEquals(MainActivity.class.getName(), next(menu));
        menu.findViewById(R.id.llstart_game).performClick();
        assertEquals(GameActivity.class.getName(), next(menu));
        menu.findViewById(R.id.ll_more).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", next(menu));
        assertFalse(menu.isFinishing());
    }

    @Test
    public void splash2BackShowsExitDialogAndThankOpensTheGame() {
        Splash_2 menu = Robolectric.buildActivity(Splash_2.class).setup().get();

        // The same exit dialog chain as on the trend screen: "No" dismisses it, "Rate" opens the
        // market page, and "Yes" leads through the thank dialog to GameActivity.
        menu.onBackPressed();
        assertTrue(menu.exitDialog.isShowing());
        click(menu.exitDialog, R.id.tv_no);
        assertFalse(menu.exitDialog.isShowing());

        menu.onBackPressed();
        click(menu.exitDialog, R.id.tv_rate);
        assertEquals("market://details?id=" + menu.getPackageName(), next(menu));

        menu.onBackPressed();
        click(menu.exitDialog, R.id.tv_yesh);
        assertTrue(menu.thankDialog.isShowing());
        click(menu.thankDialog, R.id.tv_yesh);
        assertFalse(menu.thankDialog.isShowing());
        assertEquals(GameActivity.class.getName(), next(menu));
    }
}
