/*
 * Carries a rocket-gift broadcast: the target room, the sending room, the plain text and a list of
 * highlighted text pieces. Gson maps room_id and s_room_id onto the two room ids. The object
 * crosses Android components as a Parcel holding two longs, a String and a typed list.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatRoomRocketGiftBean implements Parcelable {

    /**
     * highlight : [{"color":"d8d7cb","text":"..."},{"color":"22272f","text":"..."}]
     */
    @SerializedName("room_id")
    public long roomId;
    @SerializedName("s_room_id")
    public long sendRoomId;
    public String text;
    public List<HighLight> highlight;

    public List<HighLight> getHighlight() {
        return highlight;
    }

    public void setHighlight(List<HighLight> highlight) {
        this.highlight = highlight;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getSendRoomId() {
        return sendRoomId;
    }

    public void setSendRoomId(long sendRoomId) {
        this.sendRoomId = sendRoomId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public ChatRoomRocketGiftBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.roomId);
        dest.writeLong(this.sendRoomId);
        dest.writeString(this.text);
        // writeTypedList writes each HighLight through that element's own writeToParcel. A null
        // list is written as a length of -1, which createTypedArrayList turns back into null
        // rather than an empty list.
        dest.writeTypedList(this.highlight);
    }

    public ChatRoomRocketGiftBean(Parcel in) {
        this.roomId = in.readLong();
        this.sendRoomId = in.readLong();
        this.text = in.readString();
        // HighLight.CREATOR rebuilds the elements, and this read must come last to match the write
        // order.
        this.highlight = in.createTypedArrayList(HighLight.CREATOR);
    }

    public static final Creator<ChatRoomRocketGiftBean> CREATOR = new Creator<ChatRoomRocketGiftBean>() {
        @Override
        public ChatRoomRocketGiftBean createFromParcel(Parcel source) {
            return new ChatRoomRocketGiftBean(source);
        }

        @Override
        public ChatRoomRocketGiftBean[] newArray(int size) {
            return new ChatRoomRocketGiftBean[size];
        }
    };
}
