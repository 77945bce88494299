/*
 * Dialog button handler that only closes the dialog; the adapter passed to its constructor is
 * ignored.
 */
package app.playlist;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener
{

    public CancelDialogListener(PlaylistAdapter playlistAdapter) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
