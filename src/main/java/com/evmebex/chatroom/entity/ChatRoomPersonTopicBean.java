/*
 * Describes a user's topic message in a chat room: who sent it, the room and its type, the text, a
 * list of HighLight entries and the seat type. Gson can fill it from JSON, where the user id is
 * accepted under either of two keys. The Parcel constructor and writeToParcel move the same ten
 * fields in the same order, so the two methods must be edited together.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.chatroom.cmd.bean.HighLight;

import java.util.List;

public class ChatRoomPersonTopicBean implements Parcelable {

    /**
     * ST : mt
     * avatar :
     * username :
     * proxy :
     * roomID : 5006
     * text : fggey
     * highlight : []
     * userId :
     * room_type : 10101
     * seat_type : 1 公麦上  2 私麦上
     */

    public String ST;
    /**
     * The string fields may be null; writeString and readString carry a null through the Parcel
     * unchanged.
     */
    public String avatar;
    public String username;
    public String proxy;
    public long roomID;
    public String text;
    public List<HighLight> highlight;
    /**
     * When Gson reads JSON, either the key userId or userID fills this field, and on output Gson
     * writes userId. Because the field is a long, a missing key leaves it at 0.
     */
    @SerializedName(value = "userId",alternate = "userID")
    public long userId;
    public int room_type;
    public int seat_type;


    /**
     * No no-argument constructor is declared, so this is the only way to build an instance in the
     * code shown. The reads mirror writeToParcel field for field, with highlight rebuilt element
     * by element through HighLight.CREATOR.
     */
    public ChatRoomPersonTopicBean(Parcel in) {
        ST = in.readString();
        avatar = in.readString();
        username = in.readString();
        proxy = in.readString();
        roomID = in.readLong();
        text = in.readString();
        // A highlight list written as null is restored as null rather than as an empty list.
        highlight = in.createTypedArrayList(HighLight.CREATOR);
        userId = in.readLong();
        room_type = in.readInt();
        seat_type = in.readInt();
    }

    public static final Creator<ChatRoomPersonTopicBean> CREATOR = new Creator<ChatRoomPersonTopicBean>() {
        @Override
        public ChatRoomPersonTopicBean createFromParcel(Parcel in) {
            return new ChatRoomPersonTopicBean(in);
        }

        @Override
        public ChatRoomPersonTopicBean[] newArray(int size) {
            return new ChatRoomPersonTopicBean[size];
        }
    };

    public String getST() {
        return ST;
    }

    public void setST(String ST) {
        this.ST = ST;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getProxy() {
        return proxy;
    }

    public void setProxy(String proxy) {
        this.proxy = proxy;
    }

    public long getRoomID() {
        return roomID;
    }

    public void setRoomID(long roomID) {
        this.roomID = roomID;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<HighLight> getHighlight() {
        return highlight;
    }

    public void setHighlight(List<HighLight> highlight) {
        this.highlight = highlight;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getRoom_type() {
        return room_type;
    }

    public void setRoom_type(int room_type) {
        this.room_type = room_type;
    }

    public int getSeat_type() {
        return seat_type;
    }

    public void setSeat_type(int seat_type) {
        this.seat_type = seat_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ST);
        dest.writeString(avatar);
        dest.writeString(username);
        dest.writeString(proxy);
        dest.writeLong(roomID);
        dest.writeString(text);
        // writeTypedList writes the element count and then each HighLight; a null list is written
        // as a count of -1, which createTypedArrayList turns back into null.
        dest.writeTypedList(highlight);
        dest.writeLong(userId);
        dest.writeInt(room_type);
        // seat_type is written last and must stay last in the Parcel constructor as well.
        dest.writeInt(seat_type);
    }

}
