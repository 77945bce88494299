/*
 * Applies the saved theme when a subclass's view is created. It reads the "pos" entry of the
 * "theme" preferences into themePos, falling back to 1 when nothing is saved. It then makes the
 * status and navigation bars transparent and sets the gradient drawable as the window background.
 * The fragment's context must be an Activity, because the window is taken by casting it.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

import videoplayer.matchchatdating.videodownloader.loan.R;
import videoplayer.matchchatdating.videodownloader.loan.ui.MyApplication;

/**
 * Base fragment that reads the saved theme position and applies the gradient window background.
 */
public class ThemedFragment extends Fragment {
    public static String lastTag;
    public int themePos;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        Window window = ((Activity) getContext()).getWindow();
        SharedPreferences prefs = getContext().getSharedPreferences("theme", Context.MODE_PRIVATE);
        themePos = prefs.getInt("pos", 1);
        Context context = getContext();
        Window w = ((Activity) context).getWindow();
        Drawable mainBackgroundImage = context.getResources().getDrawable(R.drawable.gradienttheme);
        w.setStatusBarColor(context.getResources().getColor(android.R.color.transparent));
        w.setNavigationBarColor(context.getResources().getColor(android.R.color.transparent));
        w.setBackgroundDrawable(mainBackgroundImage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public MyApplication getMyApplication() {
        // Valid only while attached; the cast needs the app's Application class to be
        // MyApplication.
        return (MyApplication) getActivity().getApplication();
    }

}
