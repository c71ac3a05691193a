/*
 * Carries a single int status from a room command, on top of ChatRoomCMDBean. Its Parcel form is
 * the superclass part followed by one int, and writeToParcel and the Parcel constructor both
 * handle the superclass first.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * @Desc: 打卡派单
 */
public class ChatRoomOrderClock extends ChatRoomCMDBean implements Parcelable {

    /**
     * Stays 0 when the JSON has no status key, because Gson leaves an absent primitive at its Java
     * default.
     */
    @SerializedName("status")
    public int status;

    public ChatRoomOrderClock() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.status);
    }

    public ChatRoomOrderClock(Parcel in) {
        super(in);
        this.status = in.readInt();
    }

    public static final Parcelable.Creator<ChatRoomOrderClock> CREATOR = new Parcelable.Creator<ChatRoomOrderClock>() {
        @Override
        public ChatRoomOrderClock createFromParcel(Parcel source) {
            return new ChatRoomOrderClock(source);
        }

        @Override
        public ChatRoomOrderClock[] newArray(int size) {
            return new ChatRoomOrderClock[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
