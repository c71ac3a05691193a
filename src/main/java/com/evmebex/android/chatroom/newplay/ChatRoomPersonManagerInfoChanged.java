/*
 * Holds a room and user ID with a status, current and total counts and a description, filled from
 * JSON by Gson and passed between components as a Parcel. TopicRoomManagerInfo.update copies
 * current, total and desc out of an instance of this class. writeToParcel and the Parcel
 * constructor both use the order roomID, userID, status, current, total, desc, and must stay in
 * step.
 */
package com.evmebex.android.chatroom.newplay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChatRoomPersonManagerInfoChanged implements Parcelable {
    public int status;
    /**
     * Gson maps the JSON key curNum to this field, so the Java name differs from the key.
     */
    @SerializedName("curNum")
    public int current;
    public int total;
    @SerializedName("desc")
    public String desc;
    public long roomID;
    public long userID;

    public ChatRoomPersonManagerInfoChanged() {
    }

    /**
     * Reads two longs, three ints and then a string. A reordered read here would, for example, put
     * status's value into current without any error.
     */
    public ChatRoomPersonManagerInfoChanged(Parcel in) {
        roomID = in.readLong();
        userID = in.readLong();
        status = in.readInt();
        current = in.readInt();
        total = in.readInt();
        desc = in.readString();
    }

    public static final Creator<ChatRoomPersonManagerInfoChanged> CREATOR = new Creator<ChatRoomPersonManagerInfoChanged>() {
        @Override
        public ChatRoomPersonManagerInfoChanged createFromParcel(Parcel in) {
            return new ChatRoomPersonManagerInfoChanged(in);
        }

        @Override
        public ChatRoomPersonManagerInfoChanged[] newArray(int size) {
            return new ChatRoomPersonManagerInfoChanged[size];
        }
    };

    public int getCurrent() {
        return current;
    }

    public String getDesc() {
        return desc;
    }

    public long getRoomID() {
        return roomID;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public long getUserID() {
        return userID;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setRoomID(long roomID) {
        this.roomID = roomID;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(roomID);
        dest.writeLong(userID);
        dest.writeInt(status);
        dest.writeInt(current);
        dest.writeInt(total);
        // desc may be null; writeString records that, and readString returns null on the other
        // side.
        dest.writeString(desc);
    }
}
