/*
 * Carries a tip from a room command: an int type, a message text (JSON key msg) and a ring id, on
 * top of ChatRoomCMDBean. Gson fills it by the SerializedName keys. In the Parcel form the
 * superclass part comes first, then an int and two strings.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChatRoomMarryTipsBean extends ChatRoomCMDBean implements Parcelable {

    @SerializedName("type")
    public int type;
    @SerializedName("msg")
    public String text;
    @SerializedName("ring_id")
    public String ringId;

    public ChatRoomMarryTipsBean() {
    }

    public String getRingId() {
        return ringId;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public void setRingId(String ringId) {
        this.ringId = ringId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Layout after the superclass part is type as an int, then text, then ringId; the Parcel
        // constructor reads in exactly this order.
        dest.writeInt(this.type);
        dest.writeString(this.text);
        dest.writeString(this.ringId);
    }

    public ChatRoomMarryTipsBean(Parcel in) {
        super(in);
        // A tip with type 2, text "hi" and a null ringId comes back with the same three values,
        // null included, because readString returns null where writeString stored a null.
        this.type = in.readInt();
        this.text = in.readString();
        this.ringId = in.readString();
    }

    public static final Creator<ChatRoomMarryTipsBean> CREATOR = new Creator<ChatRoomMarryTipsBean>() {
        @Override
        public ChatRoomMarryTipsBean createFromParcel(Parcel source) {
            return new ChatRoomMarryTipsBean(source);
        }

        @Override
        public ChatRoomMarryTipsBean[] newArray(int size) {
            return new ChatRoomMarryTipsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
