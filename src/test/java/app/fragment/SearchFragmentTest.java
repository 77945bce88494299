/*
 * Types into the search tab's field and checks two things: titles are matched as a
 * case-insensitive substring, and an empty query swaps the result list for the empty view by
 * alpha.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import app.playlist.MusicScreens;

import host.MediaHost;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import videoplayer.matchchatdating.videodownloader.loan.R;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    @Test
    public void filtersTitlesIgnoringCaseAndHidesResultsForAnEmptyQuery() {
        MediaHost.install();
        MediaHost.addAudio("/music/a.mp3", "Hello World", "Ann", "One", 60000, 1);
        MediaHost.addAudio("/music/b.mp3", "Yellow", "Bob", "Two", 60000, 2);
        MediaHost.addAudio("/music/c.mp3", "Blue", "Bob", "Two", 60000, 3);
        SearchFragment search = (SearchFragment) MusicScreens.tab(MusicScreens.openMusic(), R.id.search);
        EditText query = search.getView().findViewById(R.id.editText);

        // Upper-case LLO hits Hello World and Yellow but not Blue, so case is ignored and the
        // match can sit mid-title.
        query.setText("LLO");
        assertEquals(Arrays.asList("Hello World", "Yellow"), MusicScreens.shownSongs(search));
        assertEquals(1f, search.recyclerView.getAlpha(), 0f);

        // The alphas are read straight after setText, so the swap between list and empty view has
        // already finished by then.
        query.setText("");
        assertEquals(0f, search.recyclerView.getAlpha(), 0f);
        assertEquals(1f, search.emptyView.getAlpha(), 0f);
    }
}
