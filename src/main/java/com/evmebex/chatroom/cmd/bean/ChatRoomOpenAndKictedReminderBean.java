/*
 * Holds a room id, a room type and a content text for a reminder. None of the fields is annotated,
 * so under Gson's default naming the JSON keys are the field names room_id, room_type and content.
 * As a Parcelable it has a fixed layout of long, int, string, written and read in that order.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatRoomOpenAndKictedReminderBean implements Parcelable {
    public long room_id;
    public int room_type;
    public String content;
    public ChatRoomOpenAndKictedReminderBean() {
    }

    public String getContent() {
        return content;
    }

    public long getRoom_id() {
        return room_id;
    }

    public int getRoom_type() {
        return room_type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    public void setRoom_type(int room_type) {
        this.room_type = room_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor mirrors this order; a new field must go at the same position on
        // both sides, or later reads pick up the wrong bytes.
        dest.writeLong(this.room_id);
        dest.writeInt(this.room_type);
        dest.writeString(this.content);
    }

    public ChatRoomOpenAndKictedReminderBean(Parcel in) {
        this.room_id = in.readLong();
        this.room_type = in.readInt();
        this.content = in.readString();
    }

    public static final Parcelable.Creator<ChatRoomOpenAndKictedReminderBean> CREATOR = new Parcelable.Creator<ChatRoomOpenAndKictedReminderBean>() {
        @Override
        public ChatRoomOpenAndKictedReminderBean createFromParcel(Parcel source) {
            return new ChatRoomOpenAndKictedReminderBean(source);
        }

        @Override
        public ChatRoomOpenAndKictedReminderBean[] newArray(int size) {
            return new ChatRoomOpenAndKictedReminderBean[size];
        }
    };
}
