/*
 * Extends GiftConfigBase with two lists of Long ids, mapped from the JSON keys room_ids and
 * user_ids, and parcels both lists after the base class's data.
 */
package com.evmebex.android.gift;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ConfigLimit extends GiftConfigBase{
	
	@SerializedName("room_ids")
	public List<Long> roomIds;
	
	@SerializedName("user_ids")
	public List<Long> userIds;
	
	public ConfigLimit() {
	}

	public List<Long> getRoomIds() {
		return roomIds;
	}

	public void setRoomIds(List<Long> roomIds) {
		this.roomIds = roomIds;
	}

	public List<Long> getUserIds() {
		return userIds;
	}

	public void setUserIds(List<Long> userIds) {
		this.userIds = userIds;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// writeList tags each Long value, so readList in the Parcel constructor can rebuild the
		// values with Long's class loader. The two lists must be read in this same order.
		dest.writeList(roomIds);
		dest.writeList(userIds);
	}

	public ConfigLimit(Parcel in) {
		super(in);
		// New ArrayLists are created before reading, so both fields are non-null lists once
		// unparceling finishes.
		roomIds = new ArrayList<Long>();
		in.readList(roomIds, Long.class.getClassLoader());
		userIds = new ArrayList<Long>();
		in.readList(userIds, Long.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<ConfigLimit> CREATOR = new Parcelable.Creator<ConfigLimit>() {
		@Override
		public ConfigLimit createFromParcel(Parcel source) {
			return new ConfigLimit(source);
		}

		@Override
		public ConfigLimit[] newArray(int size) {
			return new ConfigLimit[size];
		}
	};
}
