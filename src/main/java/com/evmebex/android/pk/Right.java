/*
 * Carries the id, name, host name and avatar of the right-hand room in RoomPKInfo. It uses the
 * same Parcel layout as Left but is its own type, so RoomPKInfo rebuilds each side through that
 * side's own class loader and CREATOR.
 */
package com.evmebex.android.pk;

import android.os.Parcel;
import android.os.Parcelable;

public class Right implements Parcelable{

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
        // The Parcel constructor reads these four values back in this same order. Changing one
        // side alone shifts every later field.
        dest.writeInt(this.room_id);
        dest.writeString(this.room_name);
        dest.writeString(this.host_name);
        dest.writeString(this.room_avatar);
    }

    /**
     * readParcelable in RoomPKInfo finds this field by the name CREATOR and calls createFromParcel
     * with the Parcel positioned at room_id.
     */
    public static final Creator<Right> CREATOR = new Creator<Right>() {
        @Override
        public Right createFromParcel(Parcel in) {
            return new Right(in);
        }

        @Override
        public Right[] newArray(int size) {
            return new Right[size];
        }
    };

    /**
     * room_id stays 0 and the strings stay null until setters fill them.
     */
    public Right() {
    }

    public Right(Parcel in) {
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
        // Nulls print as the word null. RoomPKInfo.toString embeds this text.
        return "Right{" +
                "room_id=" + room_id +
                ", room_name='" + room_name + '\'' +
                ", host_name='" + host_name + '\'' +
                ", room_avatar='" + room_avatar + '\'' +
                '}';
    }
}
