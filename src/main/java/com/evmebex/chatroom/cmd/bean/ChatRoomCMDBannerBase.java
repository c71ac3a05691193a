/*
 * Holds a single int type tag with three named values and passes it as a Parcelable that carries
 * only that one int.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatRoomCMDBannerBase implements Parcelable{
    /**
     * Named values 1, 2 and 3 for type. A missing JSON key leaves type at 0, which matches none of
     * them.
     */
    public static final int TYPE_NOBELE=1;
    public static final int TYPE_CRIT=2;
    public static final int TYPE_UPGRADE=3;

    public int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
    }

    public ChatRoomCMDBannerBase() {
    }

    /**
     * Reads the one int written by writeToParcel. A subclass that adds fields would have to call
     * this first so that type is read before its own values.
     */
    public ChatRoomCMDBannerBase(Parcel in) {
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<ChatRoomCMDBannerBase> CREATOR = new Parcelable.Creator<ChatRoomCMDBannerBase>() {
        @Override
        public ChatRoomCMDBannerBase createFromParcel(Parcel source) {
            return new ChatRoomCMDBannerBase(source);
        }

        @Override
        public ChatRoomCMDBannerBase[] newArray(int size) {
            return new ChatRoomCMDBannerBase[size];
        }
    };
}
