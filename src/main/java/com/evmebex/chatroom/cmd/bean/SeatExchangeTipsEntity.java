/*
 * Carries a room id and a message text. No SerializedName annotations are used, so any Gson
 * binding uses the field names as keys. It is parcelled as a long followed by a string.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SeatExchangeTipsEntity implements Parcelable {

    /**
     * roomID : 8156
     * text : 昵称xxxx 同意/拒绝你的换麦请求
     */

    public long roomID;
    public String text;

    public SeatExchangeTipsEntity(Parcel in) {
        roomID = in.readLong();
        text = in.readString();
    }

    public long getRoomID() {
        return roomID;
    }

    public String getText() {
        return text;
    }

    public void setRoomID(long roomID) {
        this.roomID = roomID;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static final Creator<SeatExchangeTipsEntity> CREATOR = new Creator<SeatExchangeTipsEntity>() {
        @Override
        public SeatExchangeTipsEntity createFromParcel(Parcel in) {
            return new SeatExchangeTipsEntity(in);
        }

        @Override
        public SeatExchangeTipsEntity[] newArray(int size) {
            return new SeatExchangeTipsEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order long, then string, must match the Parcel constructor above. A null text
        // survives the round trip as null.
        dest.writeLong(roomID);
        dest.writeString(text);
    }
}
