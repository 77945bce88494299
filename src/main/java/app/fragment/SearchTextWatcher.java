/*
 * Filters the search screen's songs as the user types, acting only in afterTextChanged. An empty
 * query hides the list through alpha and shows the empty view. Any other text shows the list and
 * gives the adapter a new list of songs whose titles contain the query, ignoring case.
 */
package app.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import app.song.Song;

import java.util.ArrayList;

public class SearchTextWatcher implements TextWatcher {

    public final SearchFragment fragment;

    public SearchTextWatcher(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) { }

    @Override
    public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) { }

    @Override
    public void afterTextChanged(Editable editable) {
        String query = editable.toString();

        // An empty query only switches which view is visible and leaves the adapter's last
        // filtered list in place.
        if (query.equals("")) {
            fragment.recyclerView.setAlpha(0);
            fragment.emptyView.setAlpha(1);

        } else {

            fragment.recyclerView.setAlpha(1);
            fragment.emptyView.setAlpha(0);

            ArrayList<Song> filteredSongs = new ArrayList<>();

            for (Song s: fragment.songs) {
                // A case-insensitive substring test, e.g. the query "lo" matches "Hello" and
                // "LOVE". Lowercasing uses the default locale.
                if (s.title.toLowerCase().contains(query.toLowerCase())) {
                    filteredSongs.add(s);
                }
            }

            // A fresh list is assigned each time, so this code never changes fragment.songs, which
            // the next query filters again.
            fragment.adapter.songs = filteredSongs;
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
