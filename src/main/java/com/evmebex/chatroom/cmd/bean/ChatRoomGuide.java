/*
 * Holds a status code and a URL, which Gson fills from the JSON keys status and url, and parcels
 * them as an int followed by a string.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChatRoomGuide implements Parcelable {
    @SerializedName("status")
    public int status;
    @SerializedName("url")
    public String url;

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeString(this.url);
    }

    public ChatRoomGuide() {
    }

    public ChatRoomGuide(Parcel in) {
        this.status = in.readInt();
        this.url = in.readString();
    }

    /**
     * Android uses this field to unmarshal instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<ChatRoomGuide> CREATOR = new Parcelable.Creator<ChatRoomGuide>() {
        @Override
        public ChatRoomGuide createFromParcel(Parcel source) {
            return new ChatRoomGuide(source);
        }

        @Override
        public ChatRoomGuide[] newArray(int size) {
            return new ChatRoomGuide[size];
        }
    };
}
