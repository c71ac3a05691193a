/*
 * Holds an int read from min_version, a message string and an int p, parsed by Gson and passed as
 * a Parcelable. The parcel code moves the three values in the order minVersion, msg, p.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChatRoomAutoExitBean implements Parcelable{
    /**
     * Only minVersion has a key annotation; msg and p are matched by their own names under Gson's
     * default naming.
     */
    @SerializedName("min_version")
    public int minVersion;
    public String msg;
    public int p;

    public ChatRoomAutoExitBean() {
    }

    public int getMinVersion() {
        return minVersion;
    }

    public String getMsg() {
        return msg;
    }

    public int getP() {
        return p;
    }

    public void setMinVersion(int minVersion) {
        this.minVersion = minVersion;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setP(int p) {
        this.p = p;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must keep the same order as the Parcel constructor; minVersion and p are both ints, so
        // swapping them would not fail but would swap their values.
        dest.writeInt(this.minVersion);
        dest.writeString(this.msg);
        dest.writeInt(this.p);
    }

    public ChatRoomAutoExitBean(Parcel in) {
        this.minVersion = in.readInt();
        this.msg = in.readString();
        this.p = in.readInt();
    }

    public static final Creator<ChatRoomAutoExitBean> CREATOR = new Creator<ChatRoomAutoExitBean>() {
        @Override
        public ChatRoomAutoExitBean createFromParcel(Parcel source) {
            return new ChatRoomAutoExitBean(source);
        }

        @Override
        public ChatRoomAutoExitBean[] newArray(int size) {
            return new ChatRoomAutoExitBean[size];
        }
    };
}
