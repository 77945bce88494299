/*
 * Queries every image in MediaStore's external collection, newest first, and groups the images
 * into albums by bucket, alongside an all-photos album that holds every image. The first album
 * whose files lie under DCIM/Camera goes in front, ahead of all-photos. The result is posted to
 * MyApplication.mainHandler, where it replaces GalleryPhotosFragment.albums and refreshes the
 * album adapter, but only if a listener is registered in GalleryModel.
 */
package j.a.a.a.gallery;

import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.BaseAdapter;
import android.widget.ListView;

import app.ui.FragmentCallback;
import app.ui.GalleryPhotosFragment;

import java.util.ArrayList;
import java.util.HashMap;

import videoplayer.matchchatdating.videodownloader.loan.ui.MyApplication;

public final class MediaLoader implements Runnable {
	public void run() {
		Cursor cursor = null;
		ArrayList<GalleryModel.Album> albums
			= new ArrayList<GalleryModel.Album>();
		HashMap<Integer, GalleryModel.Album> albumsSorted
			= new HashMap<Integer, GalleryModel.Album>();
		// Absolute path ending in DCIM/Camera/; a photo whose path starts with it marks its bucket
		// as the camera album.
		String cameraFolder = Environment
			.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
			.getAbsolutePath() + "/Camera/";
		GalleryModel.Album allPhotosAlbum = null;
		try {
			// Ordered by DATE_TAKEN descending, so every album's photos list is newest first.
			cursor = MediaStore.Images.Media.query
				(MyApplication.appContext.getContentResolver(),
					MediaStore.Images.Media.
						EXTERNAL_CONTENT_URI,
					GalleryModel.COLUMNS,
					"",
					null,
					MediaStore.Images.Media.DATE_TAKEN + " DESC");
			if (cursor != null) {
				// Column indexes are looked up once, before the loop, rather than per row.
				int imageIdColumn = cursor
					.getColumnIndex(MediaStore.Images.Media._ID);
				int bucketIdColumn = cursor
					.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
				int bucketNameColumn = cursor
					.getColumnIndex
						(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
				int pathColumn = cursor.getColumnIndex(
					MediaStore.Images.Media.DATA);
				int dateColumn = cursor.getColumnIndex(
					MediaStore.Images.Media.DATE_TAKEN);
				Integer cameraAlbumId = null;
				int orientationColumn = cursor.getColumnIndex
					(MediaStore.Images.Media.ORIENTATION);
				while (cursor.moveToNext()) {
					int imageId = cursor.getInt
						(imageIdColumn);
					int bucketId = cursor.getInt
						(bucketIdColumn);
					String bucketName = cursor.getString
						(bucketNameColumn);
					String path = cursor.getString(pathColumn);
					long dateTaken =
						cursor.getLong(dateColumn);
					int orientation = cursor.getInt(orientationColumn);
					// Rows without a file path are skipped and join no album, not even all-photos.
					if (path == null ||
						path.length() ==
							0) {
						continue;
					}
					GalleryModel.PhotoItem photoEntry
						= new GalleryModel.PhotoItem(bucketId,
						imageId, dateTaken, path, orientation);
					// Created on the first usable row, so with no images the list stays empty and
					// no all-photos album exists.
					if (allPhotosAlbum == null) {
						allPhotosAlbum
							= new GalleryModel.Album(0, "AllPhotos",
							photoEntry);
						albums.add(0, allPhotosAlbum);
					}
					allPhotosAlbum.photos.add(photoEntry);
					// albumsSorted maps bucket id to album so each bucket gets one album however
					// many rows share it, while albums keeps the display order.
					GalleryModel.Album albumEntry
						= albumsSorted.get(bucketId);
					if (albumEntry == null) {
						albumEntry = new GalleryModel.Album
							(bucketId, bucketName, photoEntry);
						albumsSorted.put(bucketId, albumEntry);
						// the first camera album goes right at the front
						if (cameraAlbumId == null &&
							cameraFolder != null &&
							path.startsWith
								(cameraFolder)) {
							// cameraAlbumId lets only the first camera bucket jump ahead; rows
							// from Downloads then Camera give [Camera, AllPhotos, Downloads], the
							// same order as Camera then Downloads.
							albums.add(0, albumEntry);
							cameraAlbumId = bucketId;
						} else {
							albums.add(albumEntry);
						}
					}
					albumEntry.photos.add(photoEntry);
				}
			}
		} catch (Exception e) {
			// Any failure in the query or the loop is logged, and the albums built so far are
			// still posted below.
			Log.e("tmessages", e.toString());
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception e) {
					Log.e("tmessages", e.toString());
				}
			}
		}
		// The fragment's list view and adapter are touched only inside this posted runnable, on
		// the handler's thread.
		MyApplication.mainHandler.post(new Runnable() {
			@Override
			public void run() {
				// With no registered listener the albums are discarded.
				GalleryModel.Callback listener = GalleryModel.listener;
				if (listener != null) {
					// The listener is cast to FragmentCallback, so any other Callback
					// implementation throws ClassCastException here.
					FragmentCallback callback = (FragmentCallback) listener;
					// A copy of the local list is published, replacing the fragment's static
					// albums.
					GalleryPhotosFragment.albums = new ArrayList<>(albums);
					ListView listView = callback.fragment.photoList;
					// The empty view is attached once, when the list has none yet, so an empty
					// result shows emptyView.
					if (listView != null && listView.getEmptyView() == null) {
						callback.fragment.photoList.setEmptyView(callback.fragment.emptyView);
					}
					BaseAdapter adapter = callback.fragment.albumAdapter;
					// Notifying the adapter makes the list redraw from the new static albums.
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					}
				}
			}
		});
	}
}
