/*
 * Base activity that, on creation, reads the saved theme position and gives its window a gradient
 * background with transparent status and navigation bars.
 */
package app.listener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;

import videoplayer.matchchatdating.videodownloader.loan.R;

public class ThemedActivity extends androidx.appcompat.app.AppCompatActivity {
	public int themePosition;

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Window window = this.getWindow();

		// Falls back to 1 when the "theme" preferences hold no "pos" entry; subclasses can read
		// the result from themePosition.
		themePosition = getSharedPreferences("theme",
				Context.MODE_PRIVATE).getInt("pos", 1);

		final Window win = getWindow();

		Drawable background = null;
		{
			background = getResources().getDrawable(R.drawable.gradienttheme);
		}
		// setStatusBarColor and setNavigationBarColor exist only from API 21, which is what the
		// NewApi suppression covers.
		win.setStatusBarColor(getResources().getColor(
				android.R.color.transparent));
		win.setNavigationBarColor(getResources().getColor(
				android.R.color.transparent));
		win.setBackgroundDrawable(background);
	}
}
