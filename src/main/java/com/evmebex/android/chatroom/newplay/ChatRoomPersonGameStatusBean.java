/*
 * Parcelable list of per-user game statuses for a room, with the list mapped by Gson from the JSON
 * key on_seats. The outer bean and its nested GameStatusBean both have no-argument constructors
 * for building empty instances. They also have Parcel constructors that read back what
 * writeToParcel wrote. The outer parcel holds roomID and then the typed list of GameStatusBean,
 * and each entry holds userID and then gameStatus.
 */
package com.evmebex.android.chatroom.newplay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatRoomPersonGameStatusBean implements Parcelable {

    public long roomID;
    /**
     * Gson reads this from on_seats. roomID has no annotation, so its JSON key is the field name
     * roomID.
     */
    @SerializedName("on_seats")
    public List<GameStatusBean> onSeats;

    public ChatRoomPersonGameStatusBean(){}

    public List<GameStatusBean> getOnSeats() {
        return onSeats;
    }

    public long getRoomID() {
        return roomID;
    }

    public void setOnSeats(List<GameStatusBean> onSeats) {
        this.onSeats = onSeats;
    }

    public void setRoomID(long roomID) {
        this.roomID = roomID;
    }

    /**
     * Uses the list's own toString, so each entry prints through GameStatusBean.toString, for
     * example ChatRoomPersonGameStatusBean{roomID=5, onSeats=[GameStatusBean{userID=7,
     * gameStatus=1}]}. A null list prints as null.
     */
    @Override
    public String toString() {
        return "ChatRoomPersonGameStatusBean{" +
                "roomID=" + roomID +
                ", onSeats=" + onSeats +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.roomID);
        dest.writeTypedList(this.onSeats);
    }

    public ChatRoomPersonGameStatusBean(Parcel in) {
        this.roomID = in.readLong();
        // Returns null, not an empty list, when writeToParcel was given a null onSeats.
        this.onSeats = in.createTypedArrayList(GameStatusBean.CREATOR);
    }

    public static final Parcelable.Creator<ChatRoomPersonGameStatusBean> CREATOR = new Parcelable.Creator<ChatRoomPersonGameStatusBean>() {
        @Override
        public ChatRoomPersonGameStatusBean createFromParcel(Parcel source) {
            return new ChatRoomPersonGameStatusBean(source);
        }

        @Override
        public ChatRoomPersonGameStatusBean[] newArray(int size) {
            return new ChatRoomPersonGameStatusBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Declared final, so this entry type cannot be subclassed. Its parcel layout is a long
     * followed by an int.
     */
    public static final class GameStatusBean implements Parcelable{

        public long userID;
        public int gameStatus;

        public GameStatusBean(){}

        public int getGameStatus() {
            return gameStatus;
        }

        public long getUserID() {
            return userID;
        }

        public void setGameStatus(int gameStatus) {
            this.gameStatus = gameStatus;
        }

        public void setUserID(long userID) {
            this.userID = userID;
        }

        @Override
        public String toString() {
            return "GameStatusBean{" +
                    "userID=" + userID +
                    ", gameStatus=" + gameStatus +
                    '}';
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.userID);
            dest.writeInt(this.gameStatus);
        }

        /**
         * Reads userID and then gameStatus, the same order as writeToParcel above. The outer
         * constructor calls this through CREATOR once per list element.
         */
        public GameStatusBean(Parcel in) {
            this.userID = in.readLong();
            this.gameStatus = in.readInt();
        }

        public static final Parcelable.Creator<GameStatusBean> CREATOR = new Parcelable.Creator<GameStatusBean>() {
            @Override
            public GameStatusBean createFromParcel(Parcel source) {
                return new GameStatusBean(source);
            }

            @Override
            public GameStatusBean[] newArray(int size) {
                return new GameStatusBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
