/*
 * Lists the device's media folders in a vertical RecyclerView. onViewCreated raises a blocking
 * progress dialog, sets the tag to video and attaches the layout manager. Each onResume then
 * queries MediaStore for videos or audio by that tag and calls loadFolders. loadFolders groups
 * files by parent directory, interleaves null rows, hands the list to FolderAdapter and dismisses
 * the dialog. The dialog lives in a static field, so loadFolders relies on onViewCreated having
 * created it first.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.gallery.adapter.FolderAdapter;
import app.model.ConfigData;
import videoplayer.matchchatdating.videodownloader.loan.R;

public class MediaListFragment extends ThemedFragment {
	public RecyclerView recyclerView;
	public Cursor cursor;
	public int mediaCount;
	public static ProgressDialog progressDialog;

	public MediaListFragment() {
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The dialog is created here and dismissed at the end of loadFolders; setCancelable(false)
		// stops the user closing it before the folder list is built.
		progressDialog = new ProgressDialog(getContext());
		progressDialog.setMessage("Please wait...");
		progressDialog.setCancelable(false);
		progressDialog.show();

		SharedPreferences prefs = getContext().getSharedPreferences("YOUR_PREF_NAME", Context.MODE_PRIVATE);
		int snowDensity = prefs.getInt("SNOW_DENSITY", 0);
		// With the tag fixed to video here, the next onResume takes the video branch unless the
		// tag is changed before then.
		lastTag = "video";
		recyclerView = view.findViewById(R.id.folderListView);
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
		recyclerView.setLayoutManager(mLayoutManager);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.fragment_player, container, false);
	}

	// Queries the device's video or audio files, depending on lastTag
	@Override
	public void onResume() {
		super.onResume();
		if (lastTag.contains("video")) {
			System.gc();
			cursor = getActivity().managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
					new String[] { MediaStore.Video.VideoColumns._ID, MediaStore.Video.Media.DATA,
							MediaStore.Video.VideoColumns.DISPLAY_NAME, MediaStore.Video.Media.SIZE,
							MediaStore.Video.Media.DURATION }, null, null, null);
			// A count of zero makes loadFolders skip the scan and hide the list.
			mediaCount = cursor.getCount();
			loadFolders();

		} else {
			System.gc();
			// The audio projection has no DURATION column, but loadFolders reads only DATA and
			// DISPLAY_NAME, so both projections suit it.
			cursor = getActivity().managedQuery(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
					new String[] { MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA,
							MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.SIZE }, null, null, null);
			mediaCount = cursor.getCount();
			loadFolders();
		}
	}

	public final void loadFolders() {
		List<ConfigData> folderArray = new ArrayList<>();
		ArrayList<ConfigData> finalList = new ArrayList<>();
		boolean add;
		// A null cursor or zero count leaves folderArray empty, which hides the RecyclerView
		// below.
		if (cursor != null && mediaCount > 0) {
			while (cursor.moveToNext()) {

				ConfigData configData = new ConfigData();
				lastTag.contains("video");

				String absolutePathOfImage = "";
				// The Video column constants are the shared MediaStore.MediaColumns names, so
				// these lookups also work on the audio cursor.
				absolutePathOfImage = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
				// Removing "/" plus the display name leaves the parent directory:
				// /storage/emulated/0/Movies/a.mp4 named a.mp4 becomes /storage/emulated/0/Movies,
				// and the label below becomes Movies.
				configData.text = absolutePathOfImage.replace(
						"/" + cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)), "");
				configData.label = configData.text.substring(configData.text.lastIndexOf("/") + 1);
				add = true;
				// Linear search by directory path; a repeat bumps level on the folder's first
				// entry instead of adding a row, so level rises by one per further file.
				for (ConfigData configData1 : folderArray) {
					if (configData1.text.equals(configData.text)) {
						add = false;
						configData1.level++;
						break;
					}
				}
				if (add) {
					folderArray.add(configData);
				}
			}
		}
		if (folderArray.size() > 0) {
			recyclerView.setVisibility(View.VISIBLE);
			// A null goes before every third folder after the first: seven folders give f0 f1 f2
			// null f3 f4 f5 null f6, nine rows.
			for (int count = 0; count < folderArray.size(); count++) {
				if (count % 3 == 0
						&& count != 0)
					finalList.add(null);
				finalList.add(folderArray.get(count));
			}
			// A new adapter is built on every resume, replacing the previous list.
			recyclerView.setAdapter(new FolderAdapter(getActivity(), finalList, lastTag));
			recyclerView.invalidate();
		} else {
			recyclerView.setVisibility(View.GONE);
		}
		// Ad rows close the dialog too, but a list without one (under four folders) must not
		// leave it up.
		progressDialog.dismiss();

	}
}
