/*
 * Holds a room's seat update for the match variant: a room id, a list of SeatExt4Match seats and a
 * list of pk_info entries, with JSON keys set by Gson's @SerializedName. The class travels between
 * Android components as a Parcelable. The Parcel constructor reads room id, then seats, then
 * pk_info, which is the order writeToParcel writes them, so any change to one must be made to the
 * other.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.chatroom.ChatRoomPkInfoEntity;
import com.evmebex.android.chatroom.SeatExt4Match;

import java.util.List;

public class SeatExtDataUpdate4MatchBean implements Parcelable {

    @SerializedName("room_id")
    public long roomId;
    public List<SeatExt4Match> seats;
    @SerializedName("pk_info")
    public List<ChatRoomPkInfoEntity> pkInfo;

    public SeatExtDataUpdate4MatchBean() {
    }

    /**
     * Called through CREATOR. Each list is rebuilt with its element type's CREATOR. A list that
     * was null when written comes back null, not empty, because writeTypedList records null as a
     * -1 count.
     */
    public SeatExtDataUpdate4MatchBean(Parcel in) {
        roomId = in.readLong();
        seats = in.createTypedArrayList(SeatExt4Match.CREATOR);
        pkInfo = in.createTypedArrayList(ChatRoomPkInfoEntity.CREATOR);
    }

    /**
     * Parcel.readParcelable and createTypedArrayList look up this static field to recreate
     * instances, so it must stay public, static and named CREATOR.
     */
    public static final Creator<SeatExtDataUpdate4MatchBean> CREATOR = new Creator<SeatExtDataUpdate4MatchBean>() {
        @Override
        public SeatExtDataUpdate4MatchBean createFromParcel(Parcel in) {
            return new SeatExtDataUpdate4MatchBean(in);
        }

        @Override
        public SeatExtDataUpdate4MatchBean[] newArray(int size) {
            return new SeatExtDataUpdate4MatchBean[size];
        }
    };

    public List<ChatRoomPkInfoEntity> getPkInfo() {
        return pkInfo;
    }

    public long getRoomId() {
        return roomId;
    }

    public List<SeatExt4Match> getSeats() {
        return seats;
    }

    public void setPkInfo(List<ChatRoomPkInfoEntity> pkInfo) {
        this.pkInfo = pkInfo;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setSeats(List<SeatExt4Match> seats) {
        this.seats = seats;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(roomId);
        // writeTypedList writes the list size followed by each element's own writeToParcel output,
        // with no class names, so the reader must know the element type.
        dest.writeTypedList(seats);
        dest.writeTypedList(pkInfo);
    }
}
