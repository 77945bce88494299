/*
 * Checks MainActivity's games tab: a WebView that loads the game page with JavaScript on and
 * exposes a JsBridge under the name Android. The tests call the bridge directly, drive the
 * WebViewClient by hand to see on which URLs the bridge stays attached, and feed it load and error
 * callbacks to see when the view is shown.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import app.bridge.JsBridge;
import host.MediaHost;
import videoplayer.matchchatdating.videodownloader.loan.R;
import videoplayer.matchchatdating.videodownloader.loan.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class GreedyGamesFragmentTest {

    private MainActivity activity;
    private GreedyGamesFragment games;

    @Before
    public void openGamesTab() {
        MediaHost.install();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.bottomNavigation.setSelectedItemId(R.id.ic_games);
        shadowOf(Looper.getMainLooper()).idle();
        games = (GreedyGamesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    @Test
    public void gamesTabLoadsTheGameUrlAndItsBridgeSavesTheName() {
        // Robolectric's ShadowWebView records the last loaded URL and the registered JavaScript
        // interfaces, so both can be read without a real page.
        ShadowWebView web = shadowOf(games.gameView);
        assertEquals(games.gameUrl, web.getLastLoadedUrl());
        assertTrue(games.gameView.getSettings().getJavaScriptEnabled());

        JsBridge bridge = (JsBridge) web.getJavascriptInterface("Android");
        bridge.saveName("Ann");
        bridge.sendDataApi("u42");
        bridge.showToast("hello");
        // Each bridge call writes its own preferences file: the name under name in patient, the
        // user id under userid in user.
        assertEquals("Ann", activity.getSharedPreferences("patient", Context.MODE_PRIVATE).getString("name", null));
        assertEquals("u42", activity.getSharedPreferences("user", Context.MODE_PRIVATE).getString("userid", null));
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bridgeIsKeptOnlyOnTheGameHostAndItsSubdomains() {
        WebView view = games.gameView;
        WebViewClient client = shadowOf(view).getWebViewClient();
        // Game URLs cover a subdomain, the bare host and mixed case; the others cover a look-alike
        // name, the host as a prefix of another domain, the host only in the query, plain http and
        // a non-web URL.
        String[] gameSites = {"https://play.gamezop.com/g/1", "https://gamezop.com/", "https://WWW.GameZop.com/x"};
        String[] otherSites = {"https://notgamezop.com/", "https://gamezop.com.evil.net/",
                "https://evil.net/?u=gamezop.com", "http://www.gamezop.com/", "about:blank"};
        for (String url : gameSites) {
            // The bridge is removed before each game URL, so finding it afterwards shows the
            // client attached it again while loading the URL itself and returning true.
            view.removeJavascriptInterface("Android");
            assertTrue(client.shouldOverrideUrlLoading(view, url));
            assertEquals(url, shadowOf(view).getLastLoadedUrl());
            assertTrue(url, shadowOf(view).getJavascriptInterface("Android") instanceof JsBridge);
        }
        for (String url : otherSites) {
            // Here the bridge is attached first, so its absence afterwards shows the client
            // removed it.
            view.addJavascriptInterface(new JsBridge(activity), "Android");
            client.shouldOverrideUrlLoading(view, url);
            assertNull(url, shadowOf(view).getJavascriptInterface("Android"));
        }
    }

    @Test
    public void anErrorHidesTheGameViewUntilAPageLoads() {
        WebViewClient client = shadowOf(games.gameView).getWebViewClient();
        // An error during a load hides the view, finishing that failed load keeps it hidden, and
        // only a new start followed by a clean finish shows it again.
        client.onPageStarted(games.gameView, games.gameUrl, null);
        client.onReceivedError(games.gameView, WebViewClient.ERROR_HOST_LOOKUP, "offline", games.gameUrl);
        assertEquals(View.INVISIBLE, games.gameView.getVisibility());
        client.onPageFinished(games.gameView, games.gameUrl);
        assertEquals(View.INVISIBLE, games.gameView.getVisibility());
        client.onPageStarted(games.gameView, games.gameUrl, null);
        client.onPageFinished(games.gameView, games.gameUrl);
        assertEquals(View.VISIBLE, games.gameView.getVisibility());
    }
}
