/*
 * Carries a room ID and a list of per-seat user statuses between Android components through a
 * Parcel, and names the JSON key for the seat list for Gson. The outer writeToParcel writes roomID
 * and then the list, and each BombCatStatus entry writes its own userID and gameStatus. The Parcel
 * constructors read in the same order, so each write method and its reader must change together.
 */
package com.evmebex.android.chatroom.newplay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatRoomPersonGameStatusInfo implements Parcelable {

    /**
     * Gson fills this from the JSON key on_seats. A null list is written as a null typed list and
     * read back as null, not as an empty list.
     */
    @SerializedName("on_seats")
    public List<BombCatStatus> onSeats;
    public long roomID;

    /**
     * Reads roomID before the list because writeToParcel writes them in that order; swapping
     * either side would make the long be read as list data.
     */
    public ChatRoomPersonGameStatusInfo(Parcel in) {
        roomID= in.readLong();
        // Each element is rebuilt by BombCatStatus.CREATOR, which calls the nested Parcel
        // constructor below.
        onSeats = in.createTypedArrayList(BombCatStatus.CREATOR);
    }

    public static final Creator<ChatRoomPersonGameStatusInfo> CREATOR = new Creator<ChatRoomPersonGameStatusInfo>() {
        @Override
        public ChatRoomPersonGameStatusInfo createFromParcel(Parcel in) {
            return new ChatRoomPersonGameStatusInfo(in);
        }

        @Override
        public ChatRoomPersonGameStatusInfo[] newArray(int size) {
            return new ChatRoomPersonGameStatusInfo[size];
        }
    };

    public List<BombCatStatus> getOnSeats() {
        return onSeats;
    }

    public long getRoomID() {
        return roomID;
    }

    public void setOnSeats(List<BombCatStatus> onSeats) {
        this.onSeats = onSeats;
    }

    public void setRoomID(long roomID) {
        this.roomID = roomID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ChatRoomPersonGameStatusInfo() {
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(roomID);
        dest.writeTypedList(onSeats);
    }

    /**
     * One seat entry, a user ID and an int gameStatus, flattened as a long followed by an int.
     */
    public static class BombCatStatus implements Parcelable {

        public long userID;
        public int gameStatus;

        /**
         * Reads userID and then gameStatus, mirroring the nested writeToParcel.
         */
        public BombCatStatus(Parcel in) {
            userID = in.readLong();
            gameStatus = in.readInt();
        }

        public static final Creator<BombCatStatus> CREATOR = new Creator<BombCatStatus>() {
            @Override
            public BombCatStatus createFromParcel(Parcel in) {
                return new BombCatStatus(in);
            }

            @Override
            public BombCatStatus[] newArray(int size) {
                return new BombCatStatus[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public BombCatStatus() {
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(userID);
            dest.writeInt(gameStatus);
        }
    }
}
