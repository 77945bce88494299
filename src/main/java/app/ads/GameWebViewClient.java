/*
 * Shows or hides the activity's web view depending on how each page load ends, and loads every
 * clicked link in that same view. The loadFailed flag links the callbacks: onPageStarted clears
 * it, onReceivedError sets it, and onPageFinished only reveals the view while it is still clear.
 */
package app.ads;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import videoplayer.matchchatdating.videodownloader.loan.GameActivity;

public class GameWebViewClient extends WebViewClient {

    public final GameActivity activity;
    // Set by an error of the page being loaded, so that its finish leaves the view hidden.
    public boolean loadFailed;

    public GameWebViewClient(GameActivity a) {
        activity = a;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.i("Games", "Processing webview url click..." + url);
        // Returning true tells the WebView the navigation was handled, so the loadUrl call above
        // is what loads the clicked URL in this view.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        loadFailed = false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Log.i("Games", "Finished loading URL: " + url);
        if (!loadFailed) {
            activity.webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Log.e("Games", "Error: " + description);
        loadFailed = true;
        if(activity.webView.isShown()){
            activity.webView.setVisibility(View.INVISIBLE);
        }
    }
}
