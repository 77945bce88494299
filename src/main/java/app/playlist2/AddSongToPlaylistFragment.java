/*
 * Screen for building a new playlist: it loads songs into a checkable list, shows a running count
 * of selections, and opens a naming dialog from the floating button. The adapter owns the selected
 * list. The row and checkbox listeners update that list and the static count view.
 * CreatePlaylistClickListener later reads the same list to write the playlist.
 */
package app.playlist2;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.actions.SongLoader;
import app.song.Song;

import java.util.ArrayList;

public class AddSongToPlaylistFragment extends Fragment
{
    /**
     * Static so that the row and checkbox listeners can rewrite the count text without a fragment
     * reference; it is reassigned each time the view is created.
     */
    public static TextView selectedSongsView;
    public SelectableSongsAdapter adapter;
    /**
     * Passed to SongLoader and then to the adapter as the same object, so the fragment and adapter
     * share one list and its selected flags.
     */
    public ArrayList<Song> songs;
    
    public AddSongToPlaylistFragment() {
        this.songs = new ArrayList<Song>();
    }
    
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View view = layoutInflater.inflate(videoplayer.matchchatdating.videodownloader.loan.R.layout.fragment_add_song_to_playlist, viewGroup, false);
        final RecyclerView recyclerView = view.findViewById(videoplayer.matchchatdating.videodownloader.loan.R.id.recyclerView);
        AddSongToPlaylistFragment.selectedSongsView = view.findViewById(videoplayer.matchchatdating.videodownloader.loan.R.id.selectedSongs);
        SongLoader.loadSongs(this.getActivity(), this.songs, null, null, null);
        this.adapter = new SelectableSongsAdapter(this.getActivity(), this.songs);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        recyclerView.setAdapter(this.adapter);
        view.findViewById(videoplayer.matchchatdating.videodownloader.loan.R.id.floatingButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // An empty selection only shows a toast; no dialog is created.
                if (AddSongToPlaylistFragment.this.adapter.selectedSongs.size() == 0) {
                    Toast.makeText(AddSongToPlaylistFragment.this.getActivity(), "No Songs Selected !", Toast.LENGTH_SHORT).show();
                }
                else {
                    final AlertDialog dialog = new AlertDialog.Builder(AddSongToPlaylistFragment.this.getActivity()).create();
                    dialog.setView(LayoutInflater.from(AddSongToPlaylistFragment.this.getActivity()).inflate(videoplayer.matchchatdating.videodownloader.loan.R.layout.create_playlist_dialog, null));
                    // show() runs before the lookups because an AlertDialog builds its content
                    // views when it is first shown; looking them up earlier would give null.
                    dialog.show();
                    final EditText nameEditText = dialog.findViewById(videoplayer.matchchatdating.videodownloader.loan.R.id.pNameEditText);
                    dialog.findViewById(videoplayer.matchchatdating.videodownloader.loan.R.id.cancel_action).setOnClickListener(new CancelClickListener(AddSongToPlaylistFragment.this, dialog));
                    dialog.findViewById(videoplayer.matchchatdating.videodownloader.loan.R.id.ok_action).setOnClickListener(new CreatePlaylistClickListener(AddSongToPlaylistFragment.this, nameEditText, dialog));
                }
            }
        });
        return view;
    }
}
