/*
 * Carries a room id with a publish url and a play url, mapped by Gson from room_id, publish_url
 * and play_url, and moves them between components as a Parcel through writeToParcel and the
 * matching constructor.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChatRoom4VideoCDNBean implements Parcelable{

    @SerializedName("room_id")
    public long roomId;
    @SerializedName("publish_url")
    public String publishUrl;
    @SerializedName("play_url")
    public String playUrl;

    public String getPlayUrl() {
        return playUrl;
    }

    public String getPublishUrl() {
        return publishUrl;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setPublishUrl(String publishUrl) {
        this.publishUrl = publishUrl;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.roomId);
        // publishUrl is written before playUrl and read back in that order; since both are
        // strings, reordering only one side would hand the publish address to the play field and
        // the reverse, with no exception.
        dest.writeString(this.publishUrl);
        dest.writeString(this.playUrl);
    }

    /**
     * The no-argument constructor leaves roomId at 0 and both urls null until they are set or
     * filled by Gson.
     */
    public ChatRoom4VideoCDNBean() {
    }

    public ChatRoom4VideoCDNBean(Parcel in) {
        this.roomId = in.readLong();
        this.publishUrl = in.readString();
        this.playUrl = in.readString();
    }

    public static final Parcelable.Creator<ChatRoom4VideoCDNBean> CREATOR = new Parcelable.Creator<ChatRoom4VideoCDNBean>() {
        @Override
        public ChatRoom4VideoCDNBean createFromParcel(Parcel source) {
            return new ChatRoom4VideoCDNBean(source);
        }

        @Override
        public ChatRoom4VideoCDNBean[] newArray(int size) {
            return new ChatRoom4VideoCDNBean[size];
        }
    };
}
