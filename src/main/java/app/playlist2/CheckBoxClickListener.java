/*
 * Toggles one song's selection when its checkbox is tapped. It keeps the song's selected flag, the
 * adapter's selectedSongs list, the checkbox and the count text in step, with the same steps as
 * RowClickListener.
 */
package app.playlist2;

import android.view.View;
import android.widget.TextView;

public class CheckBoxClickListener implements View.OnClickListener
{
    public final SelectableSongsAdapter adapter;
    public final SelectableSongsAdapter.SongViewHolder holder;
    public final int position;
    
    @Override
    public void onClick(final View view) {
        // The tag holds the adapter position stored at bind time, so it picks the song shown in
        // this row.
        final Integer tag = (Integer)this.holder.checkBox.getTag();
        if (this.adapter.songs.get(tag).selected) {
            this.adapter.songs.get(tag).selected = false;
            // remove drops the first element equal to this song; the selected flag keeps a song
            // from being added twice.
            this.adapter.selectedSongs.remove(this.adapter.songs.get(tag));
            this.holder.checkBox.setChecked(this.adapter.songs.get(this.position).selected);
        }
        else {
            this.adapter.songs.get(tag).selected = true;
            this.adapter.selectedSongs.add(this.adapter.songs.get(tag));
            this.holder.checkBox.setChecked(this.adapter.songs.get(this.position).selected);
        }
        // An empty selection restores the prompt; otherwise the count is shown, so three selected
        // songs give "3 songs are selected".
        if (this.adapter.selectedSongs.size() == 0) {
            AddSongToPlaylistFragment.selectedSongsView.setText("Select Songs");
        }
        else {
            final TextView selectedSongsView = AddSongToPlaylistFragment.selectedSongsView;
            final StringBuilder sb = new StringBuilder();
            sb.append(this.adapter.selectedSongs.size());
            sb.append(" songs are selected");
            selectedSongsView.setText(sb.toString());
        }
    }
    
    public CheckBoxClickListener(final SelectableSongsAdapter adapter, final SelectableSongsAdapter.SongViewHolder holder, final int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
}
