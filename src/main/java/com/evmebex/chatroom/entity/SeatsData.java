/*
 * Bundles a list of Seat objects with the seats_ver number and parcels both. The list comes first,
 * rebuilt through Seat.CREATOR, and the version follows it.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.chatroom.Seat;

import java.util.List;

public class SeatsData implements Parcelable{

    public List<Seat> seats;
    /**
     * This class only stores and parcels the version. It never compares one version with another.
     */
    @SerializedName("seats_ver")
    public int seatsVersion;

    public List<Seat> getSeats() {
        return seats;
    }

    public int getSeatsVersion() {
        return seatsVersion;
    }

    public void setSeats(List<Seat> seats) {
        this.seats = seats;
    }

    public void setSeatsVersion(int seatsVersion) {
        this.seatsVersion = seatsVersion;
    }

    public SeatsData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.seats);
        dest.writeInt(this.seatsVersion);
    }

    public SeatsData(Parcel in) {
        // A null seats list is written by writeTypedList as a null marker and comes back null.
        // Readers can therefore get null rather than an empty list.
        this.seats = in.createTypedArrayList(Seat.CREATOR);
        this.seatsVersion = in.readInt();
    }

    public static final Creator<SeatsData> CREATOR = new Creator<SeatsData>() {
        @Override
        public SeatsData createFromParcel(Parcel source) {
            return new SeatsData(source);
        }

        @Override
        public SeatsData[] newArray(int size) {
            return new SeatsData[size];
        }
    };
}
