/*
 * Cancel button handler for the playlist-name dialog: it shows a short "Cancel" toast through the
 * owning fragment's activity and dismisses the dialog, leaving the song selection untouched.
 */
package app.playlist2;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

public class CancelClickListener implements View.OnClickListener
{
    public final AddSongToPlaylistFragment fragment;
    public final AlertDialog dialog;
    
    @Override
    public void onClick(final View view) {
        Toast.makeText(this.fragment.getActivity(), "Cancel", Toast.LENGTH_SHORT).show();
        this.dialog.dismiss();
    }
    
    public CancelClickListener(final AddSongToPlaylistFragment fragment, final AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
