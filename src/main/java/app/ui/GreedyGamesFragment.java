/*
 * Shows the games page in a WebView with JavaScript on. A JsBridge is exposed as "Android", then
 * the chrome client and GamesWebViewClient are set and gameUrl is loaded. gameUrl is assigned
 * before the web view client is installed and before the load, because that client compares every
 * clicked link against it.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.bridge.JsBridge;
import videoplayer.matchchatdating.videodownloader.loan.R;

public class GreedyGamesFragment extends ThemedFragment {

    public String gameUrl = "";
    public WebView gameView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity();
        View view = inflater.inflate(R.layout.fragment_greedygames, null);


        gameView = view.findViewById(R.id.webview);
        gameView.setVisibility(View.VISIBLE);


        WebSettings webSettings=gameView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Registered up front so the first page has the bridge before any link click is checked.
        gameView.addJavascriptInterface(new JsBridge(getActivity()), "Android");

        gameView.setWebChromeClient(new GamesChromeClient(this));
        gameUrl = "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID";
        gameView.setWebViewClient(new GamesWebViewClient(this));
        gameView.loadUrl(gameUrl);
        return view;
    }

}
