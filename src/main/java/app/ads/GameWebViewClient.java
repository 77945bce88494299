package app.ads;

import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import videoplayer.matchchatdating.videodownloader.loan.GameActivity;

public class GameWebViewClient extends WebViewClient {

    public final GameActivity activity;

    public GameWebViewClient(GameActivity a) {
        activity = a;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.i("Games", "Processing webview url click..." + url);
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Log.i("Games", "Finished loading URL: " + url);
        activity.webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Log.e("Games", "Error: " + description);
        if(activity.webView.isShown()){
            activity.webView.setVisibility(View.INVISIBLE);
        }
    }
}
