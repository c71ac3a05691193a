/*
 * Carries a surprise message shown in a chat room: room, sender and receiver ids, text,
 * highlighted pieces, a treasureBox value, an at flag and the mentioned users. Gson fills it from
 * JSON, and it crosses Android components as a Parcel. In the Parcel, the two lists travel as
 * typed lists and the boolean as one byte. The Parcel constructor mirrors writeToParcel field for
 * field, so the two must change together.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.chatroom.cmd.AtUserBean;

import java.util.List;

public class ChatRoomSurpriseMsgBean implements Parcelable {

    /**
     * highlight : [{"color":"#f7c352","text":"..."},{"color":"#ffffff","text":"..."}]
     * isAt : false
     */
    @SerializedName("room_id")
    public long roomId;
    @SerializedName("sender_id")
    public long senderId;
    @SerializedName("receiver_id")
    public long receiverId;
    public String text;
    public List<HighLight> highlight;
    @SerializedName("treasureBox")
    public int treasureBox;

    /**
     * With no annotation, Gson reads this field from the JSON key isAt; the isAt() and setAt()
     * accessors below work on this same field.
     */
    public boolean isAt;

    public List<AtUserBean> getAtUsers() {
        return atUsers;
    }

    public void setAtUsers(List<AtUserBean> atUsers) {
        this.atUsers = atUsers;
    }

    /**
     * Although it is declared after its accessors, this list takes the last place in the Parcel,
     * after the isAt byte.
     */
    public List<AtUserBean> atUsers;

    public boolean isAt() {
        return isAt;
    }

    public void setAt(boolean at) {
        isAt = at;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getSenderId() {
        return senderId;
    }

    public void setSenderId(long senderId) {
        this.senderId = senderId;
    }

    public long getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(long receiverId) {
        this.receiverId = receiverId;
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

    public int getTreasureBox() {
        return treasureBox;
    }

    public void setTreasureBox(int treasureBox) {
        this.treasureBox = treasureBox;
    }

    public ChatRoomSurpriseMsgBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.roomId);
        dest.writeLong(this.senderId);
        dest.writeLong(this.receiverId);
        dest.writeString(this.text);
        dest.writeTypedList(this.highlight);
        dest.writeInt(this.treasureBox);
        // The boolean is stored as one byte, 1 for true and 0 for false; the constructor treats
        // any non-zero byte as true.
        dest.writeByte(this.isAt ? (byte) 1 : (byte) 0);
        // A null atUsers list is written as length -1 and read back as null, not as an empty list;
        // each AtUserBean is written by its own writeToParcel.
        dest.writeTypedList(this.atUsers);
    }

    public ChatRoomSurpriseMsgBean(Parcel in) {
        this.roomId = in.readLong();
        this.senderId = in.readLong();
        this.receiverId = in.readLong();
        this.text = in.readString();
        this.highlight = in.createTypedArrayList(HighLight.CREATOR);
        this.treasureBox = in.readInt();
        this.isAt = in.readByte() != 0;
        this.atUsers = in.createTypedArrayList(AtUserBean.CREATOR);
    }

    public static final Creator<ChatRoomSurpriseMsgBean> CREATOR = new Creator<ChatRoomSurpriseMsgBean>() {
        @Override
        public ChatRoomSurpriseMsgBean createFromParcel(Parcel source) {
            return new ChatRoomSurpriseMsgBean(source);
        }

        @Override
        public ChatRoomSurpriseMsgBean[] newArray(int size) {
            return new ChatRoomSurpriseMsgBean[size];
        }
    };
}
