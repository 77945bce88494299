/*
 * Closes the dialog it is attached to, whichever button was pressed.
 */
package app.listener;

import android.content.DialogInterface;

import videoplayer.matchchatdating.videodownloader.loan.ui.VideoList;

public class DismissDialogListener2 implements DialogInterface.OnClickListener {
    public DismissDialogListener2(VideoList list) {
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
