/*
 * Full-screen WebView that loads a fixed game page with JavaScript turned on and a WebAppBridge
 * exposed to the page. Pressing Back opens MainActivity and then lets the default handling finish
 * this screen.
 */
package videoplayer.matchchatdating.videodownloader.loan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.GameChromeClient;
import app.ads.GameWebViewClient;
import app.ads.WebAppBridge;

import videoplayer.matchchatdating.videodownloader.loan.ui.MainActivity;

public class GameActivity extends AppCompatActivity {

    public WebView webView;
    public String url = "";

    @Override
    public void onBackPressed() {
        startActivity(new Intent(GameActivity.this, MainActivity.class));
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_game);
        webView = findViewById(R.id.webview);

        webView.setVisibility(View.VISIBLE);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Page scripts reach the bridge through the global name "Android", so this name must match
        // what the page calls.
        webView.addJavascriptInterface(new WebAppBridge(this), "Android");
        webView.setWebChromeClient(new GameChromeClient(this));

        url = "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID";
        // Both clients are set before loadUrl so that they also see the first load.
        webView.setWebViewClient(new GameWebViewClient(this));
        webView.loadUrl(url);


    }
}
