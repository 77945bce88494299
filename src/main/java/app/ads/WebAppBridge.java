/*
 * Methods exposed to JavaScript in a web view: two store a string from the page in private
 * SharedPreferences (name in file patient, userid in file user) and one shows it as a short toast.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public class WebAppBridge
{

    public Context context;

    // Instantiate the interface and set the context
    public WebAppBridge(Context c) {
        context = c;
    }

    @JavascriptInterface
    public void saveName(String name)
    {
        SharedPreferences prefs = context.getSharedPreferences(
                "patient", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("name", name);
        // commit writes synchronously before returning to the page, and a later call overwrites
        // the same key.
        editor.commit();
    }

    @JavascriptInterface
    public void sendDataApi(String uid)
    {
        SharedPreferences prefs = context.getSharedPreferences(
                "user", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("userid", uid);
        editor.commit();
    }

    @JavascriptInterface
    public void showToast(String toast)
    {
        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
    }

}
