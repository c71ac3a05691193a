/*
 * Parcelable holder for one user in a room: room and user ids, name, avatar and the xdz_str
 * string. The Parcel layout is two longs followed by three strings, and the constructor must read
 * them in that same sequence.
 */
package com.evmebex.android.chatroom.meet;

import android.os.Parcel;
import android.os.Parcelable;

public class MeetMvpBean implements Parcelable {
    public long room_id;
    public long user_id;
    public String user_name;
    public String avatar;
    public String xdz_str;

    /**
     * Parcel data carries no field tags, so swapping the user_name and avatar reads would silently
     * exchange the two values instead of failing.
     */
    public MeetMvpBean(Parcel in) {
        room_id = in.readLong();
        user_id = in.readLong();
        user_name = in.readString();
        avatar = in.readString();
        xdz_str = in.readString();
    }

    /**
     * Android looks up this public static CREATOR by name when unparceling the class, so it must
     * keep this name and these modifiers.
     */
    public static final Creator<MeetMvpBean> CREATOR = new Creator<MeetMvpBean>() {
        @Override
        public MeetMvpBean createFromParcel(Parcel in) {
            return new MeetMvpBean(in);
        }

        @Override
        public MeetMvpBean[] newArray(int size) {
            return new MeetMvpBean[size];
        }
    };

    public String getAvatar() {
        return avatar;
    }

    public long getRoom_id() {
        return room_id;
    }

    public long getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getXdz_str() {
        return xdz_str;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setXdz_str(String xdz_str) {
        this.xdz_str = xdz_str;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the constructor. A null string is written as a null marker, and readString returns
     * it as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(room_id);
        dest.writeLong(user_id);
        dest.writeString(user_name);
        dest.writeString(avatar);
        dest.writeString(xdz_str);
    }
}
