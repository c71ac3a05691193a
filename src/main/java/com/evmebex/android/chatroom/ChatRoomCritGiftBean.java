/*
 * Carries one crit-gift event across Android components as a Parcelable: the sender, gift and room
 * ids, plus text, description and gif strings. writeToParcel stores the three longs and then the
 * three strings. The Parcel constructor reads them back in that same order, and CREATOR wraps that
 * constructor.
 */
package com.evmebex.android.chatroom;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatRoomCritGiftBean implements Parcelable {
    public long sender_id;
    public long gift_id;
    public long room_id;
    public String crit_text;
    public String crit_desc;
    public String crit_gif;

    public long getSender_id() {
        return sender_id;
    }

    public long getGift_id() {
        return gift_id;
    }

    public long getRoom_id() {
        return room_id;
    }

    public String getCrit_text() {
        return crit_text;
    }

    public String getCrit_desc() {
        return crit_desc;
    }

    public String getCrit_gif() {
        return crit_gif;
    }

    public void setSender_id(long sender_id) {
        this.sender_id = sender_id;
    }

    public void setGift_id(long gift_id) {
        this.gift_id = gift_id;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    public void setCrit_text(String crit_text) {
        this.crit_text = crit_text;
    }

    public void setCrit_desc(String crit_desc) {
        this.crit_desc = crit_desc;
    }

    public void setCrit_gif(String crit_gif) {
        this.crit_gif = crit_gif;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Longs come first, then strings. This sequence is the layout contract with the Parcel
        // constructor, and changing one side without the other misreads every later field.
        dest.writeLong(this.sender_id);
        dest.writeLong(this.gift_id);
        dest.writeLong(this.room_id);
        dest.writeString(this.crit_text);
        dest.writeString(this.crit_desc);
        dest.writeString(this.crit_gif);
    }

    /**
     * This is the class's only constructor, so each instance the class itself creates comes from
     * reading a Parcel.
     */
    public ChatRoomCritGiftBean(Parcel in) {
        this.sender_id = in.readLong();
        this.gift_id = in.readLong();
        this.room_id = in.readLong();
        this.crit_text = in.readString();
        this.crit_desc = in.readString();
        this.crit_gif = in.readString();
    }

    public static final Creator<ChatRoomCritGiftBean> CREATOR = new Creator<ChatRoomCritGiftBean>() {
        @Override
        public ChatRoomCritGiftBean createFromParcel(Parcel source) {
            return new ChatRoomCritGiftBean(source);
        }

        @Override
        public ChatRoomCritGiftBean[] newArray(int size) {
            return new ChatRoomCritGiftBean[size];
        }
    };
}
