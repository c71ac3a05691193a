/*
 * Holds four response strings: the publish_url value, kept in the field rtmp, plus room name, room
 * token and user id. Gson fills the fields from the snake_case keys in the SerializedName
 * annotations. For publish_url that key differs from the Java name. As a Parcelable it writes the
 * four strings in a fixed order that the Parcel constructor reads back.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.lib.retrofit.RichHttpResult;

public class PublishData extends RichHttpResult implements Parcelable {

    @SerializedName("publish_url")
    public String rtmp;
    @SerializedName("room_name")
    public String roomName;
    @SerializedName("room_token")
    public String roomToken;
    @SerializedName("user_id")
    public String userId;


    public String getRoomName() {
        return roomName;
    }

    public String getRoomToken() {
        return roomToken;
    }

    public String getRtmp() {
        return rtmp;
    }

    public String getUserId() {
        return userId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomToken(String roomToken) {
        this.roomToken = roomToken;
    }

    public void setRtmp(String rtmp) {
        this.rtmp = rtmp;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public PublishData() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The strings are written in the order rtmp, roomName, roomToken, userId, and the Parcel
        // constructor must read them in that same order. Any of them may be null, since
        // writeString and readString carry null through unchanged.
        dest.writeString(this.rtmp);
        dest.writeString(this.roomName);
        dest.writeString(this.roomToken);
        dest.writeString(this.userId);
    }

    public PublishData(Parcel in) {

        this.rtmp = in.readString();
        this.roomName = in.readString();
        this.roomToken = in.readString();
        this.userId = in.readString();
    }

    public static final Creator<PublishData> CREATOR = new Creator<PublishData>() {
        @Override
        public PublishData createFromParcel(Parcel source) {
            return new PublishData(source);
        }

        @Override
        public PublishData[] newArray(int size) {
            return new PublishData[size];
        }
    };
}
