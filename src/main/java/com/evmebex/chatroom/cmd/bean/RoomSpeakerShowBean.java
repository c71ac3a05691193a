/*
 * Holds a room message for display: the room id and type, the text content, the sender's user name
 * and a title icon id. Gson fills each field from the snake_case key in its SerializedName
 * annotation. It is Parcelable with a fixed layout of one long, one int and three strings.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RoomSpeakerShowBean implements Parcelable {
    @SerializedName("room_id")
    public long roomID;
    @SerializedName("room_type")
    public int roomType;
    @SerializedName("content")
    public String content;
    @SerializedName("username")
    public String userName;
    @SerializedName("title_icon_id")
    public String titleIconId;

    public RoomSpeakerShowBean() {

    }

    public long getRoomID() {
        return roomID;
    }

    public int getRoomType() {
        return roomType;
    }

    public String getContent() {
        return content;
    }

    public String getUserName() {
        return userName;
    }

    public String getTitleIconId() {
        return titleIconId;
    }

    public void setRoomID(long roomID) {
        this.roomID = roomID;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setTitleIconId(String titleIconId) {
        this.titleIconId = titleIconId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads a long, an int and then three strings in this same order.
        // Swapping two of the string writes would not fail at runtime. It would silently exchange
        // content, userName and titleIconId on the receiving side.
        dest.writeLong(this.roomID);
        dest.writeInt(this.roomType);
        dest.writeString(this.content);
        dest.writeString(this.userName);
        dest.writeString(this.titleIconId);
    }

    public RoomSpeakerShowBean(Parcel in) {
        this.roomID = in.readLong();
        this.roomType = in.readInt();
        this.content = in.readString();
        this.userName = in.readString();
        this.titleIconId = in.readString();
    }

    public static final Creator<RoomSpeakerShowBean> CREATOR = new Creator<RoomSpeakerShowBean>() {
        @Override
        public RoomSpeakerShowBean createFromParcel(Parcel source) {
            return new RoomSpeakerShowBean(source);
        }

        @Override
        public RoomSpeakerShowBean[] newArray(int size) {
            return new RoomSpeakerShowBean[size];
        }
    };
}
