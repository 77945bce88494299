/*
 * Exposes three methods that page scripts in a WebView can call. Two of them each write one string
 * into a private preferences file, and the third shows a short toast. No state is kept apart from
 * the context.
 */
package app.bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public class JsBridge {
    public Context context;

    public JsBridge(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void saveName(String name) {
        SharedPreferences.Editor editor = context.getSharedPreferences("patient", Context.MODE_PRIVATE).edit();

        editor.putString("name", name);
        editor.commit(); // Make sure you commit the changes
    }

    @JavascriptInterface
    public void sendDataApi(String userid) {
        // This uses a separate "user" file with the key "userid". A null argument acts as a
        // removal of that key.
        SharedPreferences.Editor editor = context.getSharedPreferences("user", Context.MODE_PRIVATE).edit();

        editor.putString("userid", userid);
        editor.commit(); // Make sure you commit the changes
    }


    @JavascriptInterface
    public void showToast(String toast) {
        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
    }
}
