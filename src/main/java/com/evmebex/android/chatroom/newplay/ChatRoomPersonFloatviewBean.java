/*
 * Parcelable snapshot of seat data for a room: several long and int counters and statuses, a
 * certification flag and a list of SeatUsers entries. The outer writeToParcel emits three longs,
 * two ints, one byte for the flag and then the typed list. The Parcel constructor reads them in
 * that order and passes the list to SeatUsers.CREATOR. SeatUsers writes a long, a string, a string
 * and a long for each entry, so the two sequences nest and must change together.
 */
package com.evmebex.android.chatroom.newplay;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ChatRoomPersonFloatviewBean implements Parcelable {

    public long room_nums;
    public long seat_status;
    /**
     * This class and SeatUsers each have a mute_seat long. They are separate values: one belongs
     * to the whole bean and one to each seat entry.
     */
    public long mute_seat;
    public int applySeatStatus;
    public int applySeatNum;
    public boolean is_certified;
    /**
     * May be null after unparceling if a null list was written. The setter stores the passed list
     * itself, not a copy.
     */
    public List<SeatUsers> seat_users;

    public ChatRoomPersonFloatviewBean(Parcel in) {
        room_nums = in.readLong();
        seat_status = in.readLong();
        mute_seat = in.readLong();
        applySeatStatus = in.readInt();
        applySeatNum = in.readInt();
        // The flag travels as one byte. Any nonzero value reads as true, and writeToParcel writes
        // only 1 or 0.
        is_certified = in.readByte() != 0;
        // Comes last because writeToParcel writes the list last. createTypedArrayList reads the
        // length prefix and then one SeatUsers per element, or returns null for a null list.
        seat_users = in.createTypedArrayList(SeatUsers.CREATOR);
    }

    public static final Creator<ChatRoomPersonFloatviewBean> CREATOR = new Creator<ChatRoomPersonFloatviewBean>() {
        @Override
        public ChatRoomPersonFloatviewBean createFromParcel(Parcel in) {
            return new ChatRoomPersonFloatviewBean(in);
        }

        @Override
        public ChatRoomPersonFloatviewBean[] newArray(int size) {
            return new ChatRoomPersonFloatviewBean[size];
        }
    };

    public int getApplySeatNum() {
        return applySeatNum;
    }

    public int getApplySeatStatus() {
        return applySeatStatus;
    }

    public long getMute_seat() {
        return mute_seat;
    }

    public long getRoom_nums() {
        return room_nums;
    }

    public long getSeat_status() {
        return seat_status;
    }

    public List<SeatUsers> getSeat_users() {
        return seat_users;
    }

    public boolean isIs_certified() {
        return is_certified;
    }

    public void setApplySeatNum(int applySeatNum) {
        this.applySeatNum = applySeatNum;
    }

    public void setApplySeatStatus(int applySeatStatus) {
        this.applySeatStatus = applySeatStatus;
    }

    public void setIs_certified(boolean is_certified) {
        this.is_certified = is_certified;
    }

    public void setMute_seat(long mute_seat) {
        this.mute_seat = mute_seat;
    }

    public void setRoom_nums(long room_nums) {
        this.room_nums = room_nums;
    }

    public void setSeat_status(long seat_status) {
        this.seat_status = seat_status;
    }

    public void setSeat_users(List<SeatUsers> seat_users) {
        this.seat_users = seat_users;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(room_nums);
        parcel.writeLong(seat_status);
        parcel.writeLong(mute_seat);
        parcel.writeInt(applySeatStatus);
        parcel.writeInt(applySeatNum);
        // Packing true as 1 and false as 0 matches the readByte() != 0 test in the constructor.
        parcel.writeByte((byte) (is_certified?1:0));
        // For a list of two seats, this writes the length 2 and then, for each entry, the fields
        // written by SeatUsers.writeToParcel.
        parcel.writeTypedList(seat_users);
    }

    /**
     * One seat's occupant: user id, nike_name, avatar and a per-seat mute_seat value.
     */
    public  static class SeatUsers implements Parcelable {
        public long user_id;
        public String nike_name;
        public String avatar;
        public long mute_seat;

        /**
         * The order long, string, string, long must match SeatUsers.writeToParcel, because the
         * outer constructor calls this once per list element.
         */
        public SeatUsers(Parcel in) {
            user_id = in.readLong();
            nike_name = in.readString();
            avatar = in.readString();
            mute_seat = in.readLong();
        }

        public static final Creator<SeatUsers> CREATOR = new Creator<SeatUsers>() {
            @Override
            public SeatUsers createFromParcel(Parcel in) {
                return new SeatUsers(in);
            }

            @Override
            public SeatUsers[] newArray(int size) {
                return new SeatUsers[size];
            }
        };

        public String getAvatar() {
            return avatar;
        }

        public long getMute_seat() {
            return mute_seat;
        }

        public String getNike_name() {
            return nike_name;
        }

        public long getUser_id() {
            return user_id;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setMute_seat(long mute_seat) {
            this.mute_seat = mute_seat;
        }

        public void setNike_name(String nike_name) {
            this.nike_name = nike_name;
        }

        public void setUser_id(long user_id) {
            this.user_id = user_id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(user_id);
            dest.writeString(nike_name);
            dest.writeString(avatar);
            dest.writeLong(mute_seat);
        }
    }
}
