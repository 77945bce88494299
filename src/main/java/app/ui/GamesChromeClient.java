/*
 * WebChromeClient for the games view that passes JavaScript alerts to the default handling; the
 * fragment argument is not kept.
 */
package app.ui;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class GamesChromeClient extends WebChromeClient {
    public GamesChromeClient(GreedyGamesFragment greedyGamesFragment) {
    }


    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

        return super.onJsAlert(view, url, message, result);
    }

}
