/*
 * Click handler that closes the main screen's exit dialog and does nothing else.
 */
package app.listener;

import android.view.View;

import videoplayer.matchchatdating.videodownloader.loan.ui.MainActivity;

public class DismissDialogListener implements View.OnClickListener {
    public DismissDialogListener(MainActivity init) {
        activity = init;
    }
    public final MainActivity activity;
    @Override
    public void onClick(View v) {
        activity.exitDialog.dismiss();
    }
}
