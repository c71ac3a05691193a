/*
 * Carries an order status change from a room command: a numeric user id, an int status and the
 * order id string (JSON key pd_id), on top of the fields of ChatRoomCMDBean. Parcelling writes the
 * superclass part and then a long, an int and a string, and the Parcel constructor reads them in
 * the same sequence.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * @Desc: 派单状态变更
 */
public class ChatRoomOrderChanged extends ChatRoomCMDBean implements Parcelable {

    /**
     * Declared as a long, so a JSON user_id that is not numeric makes Gson fail to parse the whole
     * payload.
     */
    @SerializedName("user_id")
    public long userId;

    @SerializedName("status")
    public int status;

    @SerializedName("pd_id")
    public String pdID;

    public ChatRoomOrderChanged() {
    }

    public String getPdID() {
        return pdID;
    }

    public int getStatus() {
        return status;
    }

    public long getUserId() {
        return userId;
    }

    public void setPdID(String pdID) {
        this.pdID = pdID;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.userId);
        dest.writeInt(this.status);
        dest.writeString(this.pdID);
    }

    public ChatRoomOrderChanged(Parcel in) {
        // super(in) must come first to consume the superclass bytes before userId is read.
        super(in);
        this.userId = in.readLong();
        this.status = in.readInt();
        this.pdID = in.readString();
    }

    public static final Parcelable.Creator<ChatRoomOrderChanged> CREATOR = new Parcelable.Creator<ChatRoomOrderChanged>() {
        @Override
        public ChatRoomOrderChanged createFromParcel(Parcel source) {
            return new ChatRoomOrderChanged(source);
        }

        @Override
        public ChatRoomOrderChanged[] newArray(int size) {
            return new ChatRoomOrderChanged[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
