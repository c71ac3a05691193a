/*
 * Carries one page of room seat data read by Gson: an id, a flag for the last page, the on-seat
 * and under-seat lists, and a list of Seat objects. It is Parcelable so the whole page can pass
 * between Android components, and writeToParcel and the Parcel constructor must keep the same five
 * fields in the same order.
 */
package com.evmebex.chatroom.factory.data.bean.chatroom.newperson;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.chatroom.Seat;

import java.util.List;

public class TopicRoomSeatsInfo implements Parcelable {

    @SerializedName("id")
    public long id;
    @SerializedName("lastPage")
    public boolean lastPage;
    @SerializedName("onSeatList")
    public List<Seat4NewPerson> onSeatList;
    @SerializedName("underSeatList")
    public List<Seat4NewPerson> underSeatList;
    /**
     * Has no SerializedName, so Gson matches it to the JSON key gameModelSeats, its own field
     * name.
     */
    public List<Seat> gameModelSeats;

    public List<Seat> getGameModelSeats() {
        return gameModelSeats;
    }

    public long getId() {
        return id;
    }

    public List<Seat4NewPerson> getOnSeatList() {
        return onSeatList;
    }

    public List<Seat4NewPerson> getUnderSeatList() {
        return underSeatList;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setGameModelSeats(List<Seat> gameModelSeats) {
        this.gameModelSeats = gameModelSeats;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public void setOnSeatList(List<Seat4NewPerson> onSeatList) {
        this.onSeatList = onSeatList;
    }

    public void setUnderSeatList(List<Seat4NewPerson> underSeatList) {
        this.underSeatList = underSeatList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        // The boolean goes out as a single byte, 1 or 0, and the reader treats any non-zero byte
        // as true.
        dest.writeByte(this.lastPage ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.onSeatList);
        dest.writeTypedList(this.underSeatList);
        // The lists go out in the order on-seat, under-seat, then game seats, and the Parcel
        // constructor reads them back in that order with their matching CREATORs.
        dest.writeTypedList(this.gameModelSeats);
    }

    public TopicRoomSeatsInfo() {
    }

    public TopicRoomSeatsInfo(Parcel in) {
        this.id = in.readLong();
        this.lastPage = in.readByte() != 0;
        this.onSeatList = in.createTypedArrayList(Seat4NewPerson.CREATOR);
        this.underSeatList = in.createTypedArrayList(Seat4NewPerson.CREATOR);
        this.gameModelSeats = in.createTypedArrayList(Seat.CREATOR);
    }

    public static final Creator<TopicRoomSeatsInfo> CREATOR = new Creator<TopicRoomSeatsInfo>() {
        @Override
        public TopicRoomSeatsInfo createFromParcel(Parcel source) {
            return new TopicRoomSeatsInfo(source);
        }

        @Override
        public TopicRoomSeatsInfo[] newArray(int size) {
            return new TopicRoomSeatsInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
