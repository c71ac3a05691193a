/*
 * Holds the play_url and room_id strings read from a JSON response, on top of whatever the
 * RichHttpResult base carries, and lets the whole object travel through an Android Parcel.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.lib.retrofit.RichHttpResult;

public class PlayData extends RichHttpResult implements Parcelable {

    @SerializedName("play_url")
    public String playUrl;
    @SerializedName("room_id")
    public String roomId;

    public String getPlayUrl() {
        return playUrl;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public PlayData() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class's fields are written first, and the Parcel constructor reads them back
        // first through super(in), so the two strings that follow stay at matching positions.
        super.writeToParcel(dest, flags);
        dest.writeString(this.playUrl);
        dest.writeString(this.roomId);
    }

    public PlayData(Parcel in) {
        super(in);
        this.playUrl = in.readString();
        this.roomId = in.readString();
    }

    public static final Creator<PlayData> CREATOR = new Creator<PlayData>() {
        @Override
        public PlayData createFromParcel(Parcel source) {
            return new PlayData(source);
        }

        @Override
        public PlayData[] newArray(int size) {
            return new PlayData[size];
        }
    };
}
