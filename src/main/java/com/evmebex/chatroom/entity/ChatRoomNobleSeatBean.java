/*
 * Holds a seat count for a room, both as an int and as a separate display string. It moves through
 * a Parcel as a long, an int and a string, in that order.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatRoomNobleSeatBean implements Parcelable {
    /**
     * room_id :
     * num : 1
     */

    public long room_id;
    /**
     * num and display_num are stored independently; nothing here derives one from the other, so
     * calling setNum leaves the display text unchanged.
     */
    public int num;
    public String display_num;

    public String getDisplay_num() {
        return display_num;
    }

    public void setDisplay_num(String display_num) {
        this.display_num = display_num;
    }

    public long getRoom_id() {
        return this.room_id;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    public int getNum() {
        return this.num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public ChatRoomNobleSeatBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.room_id);
        dest.writeInt(this.num);
        dest.writeString(this.display_num);
    }

    public void readFromParcel(Parcel source) {
        // Fills an existing instance in the same order as writeToParcel. It reuses this object
        // instead of creating a new one as the Parcel constructor does, so both readers must
        // change together with the writer.
        this.room_id = source.readLong();
        this.num = source.readInt();
        this.display_num = source.readString();
    }

    public ChatRoomNobleSeatBean(Parcel in) {
        // Same read order as readFromParcel and writeToParcel: room_id, then num, then
        // display_num.
        this.room_id = in.readLong();
        this.num = in.readInt();
        this.display_num=in.readString();
    }

    public static final Creator<ChatRoomNobleSeatBean> CREATOR = new Creator<ChatRoomNobleSeatBean>() {
        @Override
        public ChatRoomNobleSeatBean createFromParcel(Parcel source) {
            return new ChatRoomNobleSeatBean(source);
        }

        @Override
        public ChatRoomNobleSeatBean[] newArray(int size) {
            return new ChatRoomNobleSeatBean[size];
        }
    };
}
