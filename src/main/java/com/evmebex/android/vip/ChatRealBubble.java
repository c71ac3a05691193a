/*
 * Holds the same three backgrounds (left, right and room), but Gson parses each one directly as a
 * nested JSON object into an AndroidResource, with no string step in between. Parceling writes and
 * reads the three objects in left, right, room order, and each one may be null.
 */
package com.evmebex.android.vip;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChatRealBubble implements Parcelable {

	/**
	 * The JSON key "left" must hold an object here, not a string containing JSON as ChatBubble
	 * expects for the same key.
	 */
	@SerializedName("left")
	public AndroidResource leftBackground;

	@SerializedName("right")
	public AndroidResource rightBackground;

	@SerializedName("room")
	public AndroidResource roomBackground;

	public AndroidResource getLeftBackground() {
		return leftBackground;
	}

	public AndroidResource getRightBackground() {
		return rightBackground;
	}

	public AndroidResource getRoomBackground() {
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
		// Each background is written with its class name, or with a null marker when it is absent;
		// the order must stay left, right, room to match the constructor.
		dest.writeParcelable(this.leftBackground, flags);
		dest.writeParcelable(this.rightBackground, flags);
		dest.writeParcelable(this.roomBackground, flags);
	}

	public ChatRealBubble() {
	}

	/**
	 * Reads back in the same left, right, room order, using AndroidResource's class loader to
	 * resolve the stored class names.
	 */
	public ChatRealBubble(Parcel in) {
		this.leftBackground = in.readParcelable(AndroidResource.class.getClassLoader());
		this.rightBackground = in.readParcelable(AndroidResource.class.getClassLoader());
		this.roomBackground = in.readParcelable(AndroidResource.class.getClassLoader());
	}

	public static final Parcelable.Creator<ChatRealBubble> CREATOR = new Parcelable.Creator<ChatRealBubble>() {
		@Override
		public ChatRealBubble createFromParcel(Parcel source) {
			return new ChatRealBubble(source);
		}

		@Override
		public ChatRealBubble[] newArray(int size) {
			return new ChatRealBubble[size];
		}
	};
}
