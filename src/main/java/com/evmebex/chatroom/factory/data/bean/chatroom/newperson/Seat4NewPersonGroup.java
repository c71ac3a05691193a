/*
 * Holds one group of new-person seats tagged by a status value, so that a list differ and Android
 * parcels can work with it. Identity in equals, hashCode and isSame rests on status alone, so two
 * groups with the same status count as the same item even when their seats differ. Seat changes
 * are found instead by comparing the string forms of the seats lists in isUiContentSame and
 * getChangePayload. clone builds a fresh group and a fresh list, so a snapshot can be kept apart
 * from the live group.
 */
package com.evmebex.chatroom.factory.data.bean.chatroom.newperson;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.widget.list.diff.SeatDiffCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Seat4NewPersonGroup implements SeatDiffCallback.DiffItem<Seat4NewPersonGroup>, Parcelable, Cloneable {
    public List<Seat4NewPerson> seats;
    public long status;

    public static final long UN_SEATS_STATUS = 2L;

    public Seat4NewPersonGroup() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || Seat4NewPersonGroup.class != o.getClass()) return false;

        Seat4NewPersonGroup that = (Seat4NewPersonGroup) o;

        return status == that.status;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit status into an int the same way Long.hashCode does, so status 1 gives
        // 1; it uses only status, which matches equals.
        return (int) (status ^ (status >>> 32));
    }

    public List<Seat4NewPerson> getSeats() {
        return seats;
    }

    public long getStatus() {
        return status;
    }

    public void setSeats(List<Seat4NewPerson> seats) {
        this.seats = seats;
    }

    public void setStatus(long status) {
        this.status = status;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Status goes first and the seat list second, and the Parcel constructor reads them back
        // in this exact order.
        dest.writeLong(this.status);
        dest.writeTypedList(this.seats);
    }



    public Seat4NewPersonGroup(long status, List<Seat4NewPerson> seats) {
        this.status = status;
        this.seats = seats;
    }


    @NonNull
    @Override
    public Seat4NewPersonGroup clone()  {
        Seat4NewPersonGroup seat4NewPersonGroup = new Seat4NewPersonGroup();
        seat4NewPersonGroup.status = this.status;
        List<Seat4NewPerson> s = new ArrayList<>();
        // A null or empty seats list leaves the copy with an empty list, not null; each seat is
        // copied through its own clone.
        if(this.seats != null && this.seats.size() > 0){
            for (Seat4NewPerson seat4NewPerson:this.seats){
                s.add(seat4NewPerson.clone());
            }
        }
        seat4NewPersonGroup.seats = s;
        return seat4NewPersonGroup;
    }

    @Override
    public Object getChangePayload(Seat4NewPersonGroup item) {
        Bundle bundle = new Bundle();
        if(!this.seats.toString().equals(item.seats.toString())){
            bundle.putParcelableArrayList("seats", (ArrayList<? extends Parcelable>) this.seats);
        }
        // An empty bundle means the seats' string forms matched, so null is returned to signal
        // that no partial change is needed.
        if(bundle.size() == 0){
            return null;
        }
        return bundle;
    }

    @Override
    public boolean isSame(Seat4NewPersonGroup item) {
        return this.status == item.status;
    }

    @Override
    public boolean isUiContentSame(Seat4NewPersonGroup item) {
        return Objects.equals(this.status,item.status)&&
                Objects.equals(this.seats.toString(),item.seats.toString());
    }



    public Seat4NewPersonGroup(Parcel in) {
        this.status = in.readLong();
        this.seats = in.createTypedArrayList(Seat4NewPerson.CREATOR);
    }


    public static final long ON_SEATS_STATUS = 1L;

    public static final Creator<Seat4NewPersonGroup> CREATOR = new Creator<Seat4NewPersonGroup>() {
        @Override
        public Seat4NewPersonGroup createFromParcel(Parcel source) {
            return new Seat4NewPersonGroup(source);
        }

        @Override
        public Seat4NewPersonGroup[] newArray(int size) {
            return new Seat4NewPersonGroup[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
