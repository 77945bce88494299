package app.helper;

import android.content.Context;

/**
 * What an AppHelper is made from: the application's context.
 */
public class AppHelperConfig {
    public final Context context;

    public AppHelperConfig(Context context) {
        this.context = context;
    }
}
