/*
 * Parcelable pairing of a room ID with a notice string, written as a long and then a string and
 * read back in the same order by the Parcel constructor.
 */
package com.evmebex.android.chatroom.newplay;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatRoomPersonNoticeChanged implements Parcelable {

    public long roomID;
    public String notice;

    public ChatRoomPersonNoticeChanged() {
    }

    /**
     * The long must be read before the string because writeToParcel writes roomID first. A null
     * notice comes back as null.
     */
    public ChatRoomPersonNoticeChanged(Parcel in) {
        roomID = in.readLong();
        notice = in.readString();
    }

    public static final Creator<ChatRoomPersonNoticeChanged> CREATOR = new Creator<ChatRoomPersonNoticeChanged>() {
        @Override
        public ChatRoomPersonNoticeChanged createFromParcel(Parcel in) {
            return new ChatRoomPersonNoticeChanged(in);
        }

        @Override
        public ChatRoomPersonNoticeChanged[] newArray(int size) {
            return new ChatRoomPersonNoticeChanged[size];
        }
    };

    public String getNotice() {
        return notice;
    }

    public long getRoomID() {
        return roomID;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setRoomID(long roomID) {
        this.roomID = roomID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(roomID);
        dest.writeString(notice);
    }
}
