/*
 * Parcelable carrier for a room ID, a user ID and two int values, microphone and mute_seat.
 * writeToParcel and the Parcel constructor both use the order roomId, userId, microphone,
 * mute_seat, so a field added to one must be added at the same place in the other.
 */
package com.evmebex.android.chatroom.newplay;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatRoomPersonMic implements Parcelable {
        public long roomId;
        public long userId;
        public int microphone;
        public int mute_seat;

    public int getMicrophone() {
        return microphone;
    }

    public int getMute_seat() {
        return  mute_seat;
    }

    public long getRoomId() {
        return roomId;
    }

    public long getUserId() {
        return userId;
    }

    public void setMicrophone(int microphone) {
        this.microphone = microphone;
    }

    public void setMute_seat(int mute_seat) {
        this.mute_seat = mute_seat;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes two longs and then two ints; the Parcel constructor at the end of the class reads
     * them back in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(roomId);
        dest.writeLong(userId);
        dest.writeInt(microphone);
        dest.writeInt(mute_seat);
    }

    public static final Creator<ChatRoomPersonMic> CREATOR = new Creator<ChatRoomPersonMic>() {
        @Override
        public ChatRoomPersonMic createFromParcel(Parcel in) {
            return new ChatRoomPersonMic(in);
        }

        @Override
        public ChatRoomPersonMic[] newArray(int size) {
            return new ChatRoomPersonMic[size];
        }
    };

    public ChatRoomPersonMic() {
    }

    /**
     * Mirror of writeToParcel: the longs first, then microphone before mute_seat.
     */
    public ChatRoomPersonMic(Parcel in) {
        roomId = in.readLong();
        userId = in.readLong();
        microphone = in.readInt();
        mute_seat = in.readInt();
    }
}
