/*
 * Swaps dialogs on the main screen: dismisses exitDialog first, then shows thankDialog.
 */
package app.listener;

import android.view.View;

import videoplayer.matchchatdating.videodownloader.loan.ui.MainActivity;

public class ShowDialogListener implements View.OnClickListener {
    public ShowDialogListener(MainActivity init) {
        activity = init;
    }

    public final MainActivity activity;

    @Override
    public void onClick(View v) {
        activity.exitDialog.dismiss();
        activity.thankDialog.show();
    }
}
