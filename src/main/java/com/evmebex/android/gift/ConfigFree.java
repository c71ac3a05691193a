/*
 * Extends GiftConfigBase with two int settings, cd and limit, which are appended to the base
 * class's parcel data and read back in the same order.
 */
package com.evmebex.android.gift;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfigFree extends GiftConfigBase {
	
	/** 间隔时间 */
	public int cd;
	
	/** 免费礼物限定个数 */
	public int limit;
	
	public int getCd() {
		return cd;
	}

	public void setCd(int cd) {
		this.cd = cd;
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public ConfigFree() {
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the base data first, then cd, then limit. Since both are ints, swapping the order
		// here or in the reader would silently exchange their values.
		super.writeToParcel(dest, flags);
		dest.writeInt(cd);
		dest.writeInt(limit);
	}

	public ConfigFree(Parcel in) {
		super(in);
		this.cd = in.readInt();
		this.limit = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<ConfigFree> CREATOR = new Parcelable.Creator<ConfigFree>() {
		@Override
		public ConfigFree createFromParcel(Parcel source) {
			return new ConfigFree(source);
		}

		@Override
		public ConfigFree[] newArray(int size) {
			return new ConfigFree[size];
		}
	};
}
