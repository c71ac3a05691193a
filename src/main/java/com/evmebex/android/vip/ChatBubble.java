/*
 * Carries three backgrounds (left, right and room), each of which arrives from JSON as a string
 * that holds more JSON. Each getter passes its string through JsonUtils.getRealJSONString, parses
 * it into an AndroidResource with a new Gson instance and caches the result in the matching object
 * field. Parceling writes only the parsed objects. After unparceling, the string fields are null,
 * so the getters return the restored objects as they are.
 */
package com.evmebex.android.vip;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.evmebex.android.lib.utils.JsonUtils;

public class ChatBubble implements Parcelable {

	/**
	 * Raw JSON text for the left background, stored as a string; getLeftBackground turns it into
	 * an AndroidResource.
	 */
	@SerializedName("left")
	public String leftBackgroundJson;
	
	@SerializedName("right")
	public String rightBackgroundJson;
	
	@SerializedName("room")
	public String roomBackgroundJson;

	public AndroidResource leftBackground;

	public AndroidResource rightBackground;

	public AndroidResource roomBackground;

	public AndroidResource getLeftBackground() {
		// While the string is set, every call parses it again and overwrites the field, including
		// any value given to setLeftBackground. Only a null string makes the getter return the
		// stored field as it is.
		if (leftBackgroundJson != null){
			leftBackground = new GsonBuilder().create()
					.fromJson(JsonUtils.getRealJSONString(leftBackgroundJson), AndroidResource.class);
		}
		return leftBackground;
	}

	public AndroidResource getRightBackground() {
		if (rightBackgroundJson != null){
			rightBackground = new GsonBuilder().create()
					.fromJson(JsonUtils.getRealJSONString(rightBackgroundJson), AndroidResource.class);
		}
		return rightBackground;
	}

	public AndroidResource getRoomBackground() {
		if (roomBackgroundJson != null){
			roomBackground = new GsonBuilder().create()
					.fromJson(JsonUtils.getRealJSONString(roomBackgroundJson), AndroidResource.class);
		}
		return roomBackground;
	}

	public void setLeftBackground(AndroidResource leftBackground) {
		this.leftBackground = leftBackground;
	}

	public void setRightBackground(AndroidResource rightBackground) {
		this.rightBackground = rightBackground;
	}

	public void setRoomBackground(AndroidResource roomBackground) {
		this.roomBackground = roomBackground;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writing through the getters makes sure each JSON string is parsed before it is parceled;
		// the string fields themselves are never written.
		dest.writeParcelable(getLeftBackground(), flags);
		dest.writeParcelable(getRightBackground(), flags);
		dest.writeParcelable(getRoomBackground(), flags);
	}

	public ChatBubble() {
	}

	/**
	 * The string fields stay null here, so the getters return these restored objects instead of
	 * parsing anything.
	 */
	public ChatBubble(Parcel in) {
		this.leftBackground = in.readParcelable(AndroidResource.class.getClassLoader());
		this.rightBackground = in.readParcelable(AndroidResource.class.getClassLoader());
		this.roomBackground = in.readParcelable(AndroidResource.class.getClassLoader());
	}

	public static final Parcelable.Creator<ChatBubble> CREATOR = new Parcelable.Creator<ChatBubble>() {
		@Override
		public ChatBubble createFromParcel(Parcel source) {
			return new ChatBubble(source);
		}

		@Override
		public ChatBubble[] newArray(int size) {
			return new ChatBubble[size];
		}
	};
}
