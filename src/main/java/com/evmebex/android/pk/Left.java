/*
 * Carries one live room's numeric id, room name, host name and avatar string, and lets Android
 * flatten it into a Parcel and rebuild it. writeToParcel and the Parcel constructor are a pair
 * that must handle the same fields in the same order. CREATOR is the hook through which
 * RoomPKInfo's readParcelable rebuilds the object.
 */
package com.evmebex.android.pk;

import android.os.Parcel;
import android.os.Parcelable;

public class Left implements Parcelable{

    public int room_id;
    public String room_name;
    public String host_name;
    public String room_avatar;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order int, string, string, string is the wire format. The Parcel constructor
        // below reads in exactly this order, so adding or moving a field here without the same
        // change there shifts every later value.
        dest.writeInt(this.room_id);
        dest.writeString(this.room_name);
        dest.writeString(this.host_name);
        dest.writeString(this.room_avatar);
    }

    /**
     * Android looks up this public static field by the exact name CREATOR when it rebuilds the
     * object from a Parcel.
     */
    public static final Creator<Left> CREATOR = new Creator<Left>() {
        @Override
        public Left createFromParcel(Parcel in) {
            return new Left(in);
        }

        @Override
        public Left[] newArray(int size) {
            return new Left[size];
        }
    };

    /**
     * Leaves room_id at 0 and the three strings null until setters fill them.
     */
    public Left() {
    }

    public Left(Parcel in) {
        this.room_id = in.readInt();
        this.room_name = in.readString();
        this.host_name = in.readString();
        this.room_avatar = in.readString();
    }

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getHost_name() {
        return host_name;
    }

    public void setHost_name(String host_name) {
        this.host_name = host_name;
    }

    public String getRoom_avatar() {
        return room_avatar;
    }

    public void setRoom_avatar(String room_avatar) {
        this.room_avatar = room_avatar;
    }

    @Override
    public String toString() {
        // Null fields print as the word null. RoomPKInfo.toString embeds this text.
        return "Left{" +
                "room_id=" + room_id +
                ", room_name='" + room_name + '\'' +
                ", host_name='" + host_name + '\'' +
                ", room_avatar='" + room_avatar + '\'' +
                '}';
    }
}
