/*
 * Robolectric tests of GameActivity through the WebView shadow. The first test checks the loaded
 * URL, JavaScript, the "Android" bridge writing a name into the "patient" preferences, and back
 * starting MainActivity while finishing. The second test calls the WebViewClient callbacks by hand
 * to check when the view is hidden and shown again.
 */
package videoplayer.matchchatdating.videodownloader.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import app.ads.WebAppBridge;
import videoplayer.matchchatdating.videodownloader.loan.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    @Test
    public void loadsTheGameWithItsBridgeAndBackOpensMainActivity() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        ShadowWebView web = shadowOf(activity.webView);
        // The shadow records the last URL passed to loadUrl.
        assertEquals(activity.url, web.getLastLoadedUrl());
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());

        ((WebAppBridge) web.getJavascriptInterface("Android")).saveName("Bo");
        // The bridge's saveName stores the value under the key "name" in the private "patient"
        // preferences file.
        assertEquals("Bo", activity.getSharedPreferences("patient", Context.MODE_PRIVATE).getString("name", null));

        activity.onBackPressed();
        // The shadow queues every started intent, and this call takes the oldest one.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anErrorHidesTheGameViewUntilAPageLoads() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        client.onPageStarted(activity.webView, activity.url, null);
        // An error during a load hides the view straight away.
        client.onReceivedError(activity.webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", activity.url);
        assertEquals(View.INVISIBLE, activity.webView.getVisibility());
        // The end of the failed load does not show the view again.
        client.onPageFinished(activity.webView, activity.url);
        assertEquals(View.INVISIBLE, activity.webView.getVisibility());
        // A new load that starts and finishes without an error makes the view visible again.
        client.onPageStarted(activity.webView, activity.url, null);
        client.onPageFinished(activity.webView, activity.url);
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
    }
}
