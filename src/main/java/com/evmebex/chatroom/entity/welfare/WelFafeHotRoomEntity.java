/*
 * Holds a room id and a target string on top of the inherited result fields, and parcels them
 * after whatever the superclass writes.
 */
package com.evmebex.chatroom.entity.welfare;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.retrofit.RichHttpResult;

public class WelFafeHotRoomEntity extends RichHttpResult implements Parcelable {
    /**
     * room_id	long	房间ID
     target	string	跳转链接
     */
    public long room_id;
    public String target;

    public long getRoom_id() {
        return room_id;
    }

    public String getTarget() {
        return target;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass's part is written first, so the Parcel constructor must call super(in)
        // before reading room_id. Reversing either side would read the base fields as room data.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.room_id);
        dest.writeString(this.target);
    }

    public WelFafeHotRoomEntity() {
    }

    public WelFafeHotRoomEntity(Parcel in) {
        super(in);
        // The read order, a long then a string, mirrors writeToParcel. target reads back as null
        // if it was null when written.
        this.room_id = in.readLong();
        this.target = in.readString();
    }

    public static final Parcelable.Creator<WelFafeHotRoomEntity> CREATOR = new Parcelable.Creator<WelFafeHotRoomEntity>() {
        @Override
        public WelFafeHotRoomEntity createFromParcel(Parcel source) {
            return new WelFafeHotRoomEntity(source);
        }

        @Override
        public WelFafeHotRoomEntity[] newArray(int size) {
            return new WelFafeHotRoomEntity[size];
        }
    };
}
