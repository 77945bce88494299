/*
 * Drives page visibility and the JavaScript bridge for the games WebView. A page start clears
 * loadFailed, an error sets it and hides the view, and the finish shows the view only when no
 * error came in between. Each link click decides whether the page may keep the "Android" JsBridge
 * by comparing its host with the fragment's gameUrl. The client then loads the URL itself.
 */
package app.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Locale;

import app.bridge.JsBridge;

public class GamesWebViewClient extends WebViewClient {
    public final GreedyGamesFragment host;
    // Set by an error of the page being loaded, so that its finish leaves the view hidden.
    public boolean loadFailed;

    public GamesWebViewClient(GreedyGamesFragment host) {
        this.host = host;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        // Cleared at every start, so one failed page does not keep later pages hidden.
        loadFailed = false;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        Log.i("Games", "Finished loading URL: " + url);
        if (!loadFailed) {
            host.gameView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        Log.e("Games", "Error: " + description);
        loadFailed = true;
        if (host.gameView.isShown()) {
            host.gameView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Log.i("Games", "Processing webview url click..." + url);
        // The bridge is attached only for the game's site and detached for any other, so other
        // pages loaded here do not get the "Android" object.
        if (isGameSite(url)) {
            webView.addJavascriptInterface(new JsBridge(host.getActivity()), "Android");
        } else {
            webView.removeJavascriptInterface("Android");
        }
        webView.loadUrl(url);
        // Returning true stops the WebView's own handling, so the page is loaded only by the call
        // above.
        return true;
    }

    private boolean isGameSite(String url) {
        Uri target = Uri.parse(url);
        Uri game = Uri.parse(host.gameUrl);
        String targetHost = target.getHost();
        String gameHost = game.getHost();
        // A URL without a host, or with a scheme other than the game URL's, never counts as the
        // game site, so an http link fails against an https game URL.
        if (targetHost == null || gameHost == null || game.getScheme() == null
                || !game.getScheme().equalsIgnoreCase(target.getScheme())) {
            return false;
        }
        targetHost = targetHost.toLowerCase(Locale.ROOT);
        gameHost = gameHost.toLowerCase(Locale.ROOT);
        if (gameHost.startsWith("www.")) {
            gameHost = gameHost.substring(4);
        }
        return targetHost.equals(gameHost) || targetHost.endsWith("." + gameHost);
    }
}
