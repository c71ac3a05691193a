/*
 * Carries a room's seat update as a room id, a list of Seat objects and a list of pk_info entries.
 * It is read from JSON through @SerializedName keys and copied across processes as a Parcelable.
 * Its Parcel layout is long, typed seat list, typed pk list. The constructor below must consume
 * that sequence in the same order, or later fields read garbage.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.chatroom.ChatRoomPkInfoEntity;
import com.evmebex.android.chatroom.Seat;

import java.util.List;

public class SeatExtDataUpdateBean implements Parcelable {

    @SerializedName("room_id")
    public long roomId;
    public List<Seat> seats;
    @SerializedName("pk_info")
    public List<ChatRoomPkInfoEntity> pkInfo;

    public SeatExtDataUpdateBean() {
    }

    /**
     * Mirrors writeToParcel step by step. Seat.CREATOR and ChatRoomPkInfoEntity.CREATOR rebuild
     * each element, and a null list comes back as null.
     */
    public SeatExtDataUpdateBean(Parcel in) {
        roomId = in.readLong();
        seats = in.createTypedArrayList(Seat.CREATOR);
        pkInfo = in.createTypedArrayList(ChatRoomPkInfoEntity.CREATOR);
    }

    /**
     * This static field is how Parcel APIs and createTypedArrayList in other beans reconstruct
     * this type.
     */
    public static final Creator<SeatExtDataUpdateBean> CREATOR = new Creator<SeatExtDataUpdateBean>() {
        @Override
        public SeatExtDataUpdateBean createFromParcel(Parcel in) {
            return new SeatExtDataUpdateBean(in);
        }

        @Override
        public SeatExtDataUpdateBean[] newArray(int size) {
            return new SeatExtDataUpdateBean[size];
        }
    };

    public List<ChatRoomPkInfoEntity> getPkInfo() {
        return pkInfo;
    }

    public long getRoomId() {
        return roomId;
    }

    public List<Seat> getSeats() {
        return seats;
    }

    public void setPkInfo(List<ChatRoomPkInfoEntity> pkInfo) {
        this.pkInfo = pkInfo;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setSeats(List<Seat> seats) {
        this.seats = seats;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(roomId);
        // Only element data is written, not class names. Reading back therefore depends on
        // Seat.CREATOR matching the element type written here.
        dest.writeTypedList(seats);
        dest.writeTypedList(pkInfo);
    }
}
