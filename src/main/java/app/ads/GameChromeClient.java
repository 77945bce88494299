/*
 * Chrome client for the game web view; the constructor ignores the activity it receives, and
 * JavaScript alerts keep the default WebChromeClient handling.
 */
package app.ads;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import videoplayer.matchchatdating.videodownloader.loan.GameActivity;

public class GameChromeClient extends WebChromeClient {

    public GameChromeClient(GameActivity activity){

    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result)
    {
        return super.onJsAlert(view, url, message, result);
    }
}
