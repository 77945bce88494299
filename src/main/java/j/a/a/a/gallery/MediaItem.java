/*
 * Parcelable record of a media file's name, path and date plus selected and pinned flags, letting
 * items travel between components inside a Parcel.
 */
package j.a.a.a.gallery;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaItem implements Parcelable {
	public String name;
	public String path;
	public long date;
	/**
	 * CREATOR rebuilds items through the Parcel constructor, which reads fields in the same order
	 * writeToParcel writes them.
	 */
	public static final Parcelable.Creator<MediaItem> CREATOR = new Parcelable
		.Creator<MediaItem>() {
		@Override
		public MediaItem createFromParcel(Parcel in) {
			return new MediaItem(in);
		}

		@Override
		public MediaItem[] newArray(int size) {
			return new MediaItem[size];
		}
	};
	public boolean selected = false;
	public boolean pinned = false;
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order: name and path as a two-element string array, then date, then selected and
		// pinned as ints 1 or 0.
		dest.writeStringArray(new String[]{name, path});
		dest.writeLong(date);
		dest.writeInt(selected ? 1 : 0);
		dest.writeInt(pinned ? 1 : 0);
	}

	public MediaItem(Parcel in) {
		String[] strings = new String[2];
		// readStringArray requires an array of the written length, which is 2 here, to match the
		// write side.
		in.readStringArray(strings);
		name = strings[0];
		path = strings[1];
		date = in.readLong();
		// Any nonzero int reads as true, mirroring the 1 or 0 written for each flag.
		selected = in.readInt() != 0;
		pinned = in.readInt() != 0;
	}

	@Override
	public boolean equals(Object o) {
		// Equality compares name, path and date only, so items differing only in selected or
		// pinned are equal; a null name or path on the other item throws NullPointerException.
		if (o instanceof MediaItem) {
			MediaItem photo = (MediaItem) o;
			return photo.name.equals(name) &&
				photo.path.equals(path) &&
				photo.date == date;
		} else {
			return false;
		}
	}

	public MediaItem(String photoName, String photoPath, long photoDate,
					 boolean isSelected, boolean isPinned) {
		name = photoName;
		path = photoPath;
		date = photoDate;
		selected = isSelected;
		pinned = isPinned;
	}
}
