/*
 * Dialog button handler that only closes the dialog; its adapter argument is ignored.
 */
package app.song;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener
{

    public DismissDialogListener(SongAdapter2 songAdapter2) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
