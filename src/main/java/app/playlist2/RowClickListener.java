/*
 * Toggles one song's selection when its row is tapped, with the same steps as
 * CheckBoxClickListener, so tapping the row and tapping the box have the same effect.
 */
package app.playlist2;

import android.view.View;
import android.widget.TextView;

public class RowClickListener implements View.OnClickListener
{
    public final SelectableSongsAdapter adapter;
    public final SelectableSongsAdapter.SongViewHolder holder;
    public final int position;
    
    @Override
    public void onClick(final View view) {
        // The checkbox tag picks the song, not the clicked view; it holds the position stored at
        // bind time.
        final Integer tag = (Integer)this.holder.checkBox.getTag();
        if (this.adapter.songs.get(tag).selected) {
            this.adapter.songs.get(tag).selected = false;
            this.adapter.selectedSongs.remove(this.adapter.songs.get(tag));
            // The tag and the position were set by the same onBindViewHolder call, so they name
            // the same song and the box shows the new flag.
            this.holder.checkBox.setChecked(this.adapter.songs.get(this.position).selected);
        }
        else {
            this.adapter.songs.get(tag).selected = true;
            this.adapter.selectedSongs.add(this.adapter.songs.get(tag));
            this.holder.checkBox.setChecked(this.adapter.songs.get(this.position).selected);
        }
        if (this.adapter.selectedSongs.size() == 0) {
            AddSongToPlaylistFragment.selectedSongsView.setText("Select Songs");
        }
        else {
            final TextView selectedSongsView = AddSongToPlaylistFragment.selectedSongsView;
            final StringBuilder sb = new StringBuilder();
            // The count is the size of selectedSongs; two ticked songs give "2 songs are
            // selected".
            sb.append(this.adapter.selectedSongs.size());
            sb.append(" songs are selected");
            selectedSongsView.setText(sb.toString());
        }
    }
    
    public RowClickListener(final SelectableSongsAdapter adapter, final SelectableSongsAdapter.SongViewHolder holder, final int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
}
