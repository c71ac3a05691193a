/*
 * A message body carrying a payload string and an integer room id. Gson maps them to the short
 * JSON keys "P" and "C". Both values are parcelled after the MessageBody part.
 */
package com.evmebex.im.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HeartbeatMessageBody extends MessageBody {
    @SerializedName(value = "P")
    public String payload;
    /**
     * An int defaults to 0, so a JSON object without "C" leaves roomId at 0.
     */
    @SerializedName(value = "C")
    public int roomId;

    public HeartbeatMessageBody() {
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    @Override
    public String toString() {
        // Prints roomId before payload, the reverse of the field and Parcel order.
        return "HeartbeatMessageBody{" +
                "roomId=" + roomId +
                ", payload='" + payload + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes first, then payload and roomId. The constructor calls super(in) and
        // reads them in that same order, so it stays aligned with the parent's share of the
        // Parcel.
        super.writeToParcel(dest, flags);
        dest.writeString(this.payload);
        dest.writeInt(this.roomId);
    }

    public HeartbeatMessageBody(Parcel in) {
        super(in);
        this.payload = in.readString();
        this.roomId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<HeartbeatMessageBody> CREATOR = new Parcelable.Creator<HeartbeatMessageBody>() {
        @Override
        public HeartbeatMessageBody createFromParcel(Parcel source) {
            return new HeartbeatMessageBody(source);
        }

        @Override
        public HeartbeatMessageBody[] newArray(int size) {
            return new HeartbeatMessageBody[size];
        }
    };
}
