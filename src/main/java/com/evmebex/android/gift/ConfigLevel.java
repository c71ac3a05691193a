/*
 * Extends GiftConfigBase with a list of ConfigNumLevel entries, each pairing a send_num with a
 * mid. The nested class parcels its own two ints. The outer class writes the list as a typed list
 * after the base data and rebuilds it through ConfigNumLevel.CREATOR.
 */
package com.evmebex.android.gift;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ConfigLevel extends GiftConfigBase {

	public List<ConfigNumLevel> levels;

	public ConfigLevel() {
	}

	public List<ConfigNumLevel> getLevels() {
		return levels;
	}

	public void setLevels(List<ConfigNumLevel> levels) {
		this.levels = levels;
	}

	/**
	 * Implements Parcelable so the list can pass through writeTypedList and createTypedArrayList.
	 * Its two ints are written and read in the same order, send_num then mid.
	 */
	public static class ConfigNumLevel implements Parcelable {

		public int send_num;
		public int mid;

		public ConfigNumLevel() {
		}

		public int getSend_num() {
			return send_num;
		}

		public void setSend_num(int send_num) {
			this.send_num = send_num;
		}

		public int getMid() {
			return mid;
		}

		public void setMid(int mid) {
			this.mid = mid;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(this.send_num);
			dest.writeInt(this.mid);
		}

		public ConfigNumLevel(Parcel in) {
			this.send_num = in.readInt();
			this.mid = in.readInt();
		}

		public static final Creator<ConfigNumLevel> CREATOR = new Creator<ConfigNumLevel>() {
			@Override
			public ConfigNumLevel createFromParcel(Parcel source) {
				return new ConfigNumLevel(source);
			}

			@Override
			public ConfigNumLevel[] newArray(int size) {
				return new ConfigNumLevel[size];
			}
		};
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// writeTypedList stores each element's own parcel output without a class name. The reader
		// supplies the element type through ConfigNumLevel.CREATOR.
		dest.writeTypedList(levels);
	}

	public ConfigLevel(Parcel in) {
		super(in);
		// Must run after super(in) because the base data sits first in the parcel.
		levels = in.createTypedArrayList(ConfigNumLevel.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<ConfigLevel> CREATOR = new Parcelable.Creator<ConfigLevel>() {
		@Override
		public ConfigLevel createFromParcel(Parcel source) {
			return new ConfigLevel(source);
		}

		@Override
		public ConfigLevel[] newArray(int size) {
			return new ConfigLevel[size];
		}
	};
}
