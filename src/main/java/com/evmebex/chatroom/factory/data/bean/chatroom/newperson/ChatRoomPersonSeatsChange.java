/*
 * Carries one seat-change push: an id, the people who went on seats and the people who left them,
 * both as Seat4NewPerson lists mapped from on_seats and u_seats. Parcel writes the id and then the
 * two typed lists, and the Parcel constructor reads them back in that order through
 * Seat4NewPerson.CREATOR. SeatEvent is a separate small parcelable that pairs an event code with a
 * String user id and a numeric id.
 */
package com.evmebex.chatroom.factory.data.bean.chatroom.newperson;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 座位变更推送
 */
public class ChatRoomPersonSeatsChange implements Parcelable {

    @SerializedName("id")
    public long id;
    @SerializedName("on_seats")
    public List<Seat4NewPerson> onSeats;
    @SerializedName("u_seats")
    public List<Seat4NewPerson> unSeats;

    public ChatRoomPersonSeatsChange() {
    }

    public long getId() {
        return id;
    }

    public List<Seat4NewPerson> getOnSeats() {
        return onSeats;
    }

    public List<Seat4NewPerson> getUnSeats() {
        return unSeats;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOnSeats(List<Seat4NewPerson> onSeats) {
        this.onSeats = onSeats;
    }

    public void setUnSeats(List<Seat4NewPerson> unSeats) {
        this.unSeats = unSeats;
    }

    /**
     * event is expected to hold KEY_ON_SEAT (1) or KEY_UN_SEAT (2), but nothing here checks it.
     * The two-argument constructor leaves id at 0 until setId is called.
     */
    public static class SeatEvent implements Parcelable {
        public static final int KEY_ON_SEAT = 1;
        public static final int KEY_UN_SEAT = 2;
        public int event;
        /**
         * This user id is a String, while Seat4NewPerson keeps userId as a long, so matching the
         * two needs a conversion.
         */
        public String userId;
        public long id;

        public SeatEvent(int event, String userId) {
            this.event = event;
            this.userId = userId;
        }

        public int getEvent() {
            return event;
        }

        public long getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public void setEvent(int event) {
            this.event = event;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order event, userId, id must match the reads in the Parcel constructor below.
            dest.writeInt(this.event);
            dest.writeString(this.userId);
            dest.writeLong(this.id);
        }

        public SeatEvent(Parcel in) {
            this.event = in.readInt();
            this.userId = in.readString();
            this.id = in.readLong();
        }

        public static final Creator<SeatEvent> CREATOR = new Creator<SeatEvent>() {
            @Override
            public SeatEvent createFromParcel(Parcel source) {
                return new SeatEvent(source);
            }

            @Override
            public SeatEvent[] newArray(int size) {
                return new SeatEvent[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        // Parcel writes a null list as a -1 length marker, and createTypedArrayList returns null
        // for it rather than an empty list. After unparcelling, either list may therefore be null.
        dest.writeTypedList(this.onSeats);
        dest.writeTypedList(this.unSeats);
    }

    public ChatRoomPersonSeatsChange(Parcel in) {
        this.id = in.readLong();
        // Reads both lists in write order; swapping these two lines would swap the on-seat and
        // off-seat people.
        this.onSeats = in.createTypedArrayList(Seat4NewPerson.CREATOR);
        this.unSeats = in.createTypedArrayList(Seat4NewPerson.CREATOR);
    }

    public static final Creator<ChatRoomPersonSeatsChange> CREATOR = new Creator<ChatRoomPersonSeatsChange>() {
        @Override
        public ChatRoomPersonSeatsChange createFromParcel(Parcel source) {
            return new ChatRoomPersonSeatsChange(source);
        }

        @Override
        public ChatRoomPersonSeatsChange[] newArray(int size) {
            return new ChatRoomPersonSeatsChange[size];
        }
    };
}
