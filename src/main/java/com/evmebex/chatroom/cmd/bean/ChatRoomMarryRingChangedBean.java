/*
 * Holds a ring image reference from a room command, mapped by Gson from the key webp_ring_img, on
 * top of the fields of ChatRoomCMDBean. Parcelling is layered: the superclass writes and reads its
 * own part first, and then this class adds its one string.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChatRoomMarryRingChangedBean extends ChatRoomCMDBean implements Parcelable {

    @SerializedName("webp_ring_img")
    public String ring4Marry;

    public ChatRoomMarryRingChangedBean() {
    }

    public String getRing4Marry() {
        return ring4Marry;
    }

    public void setRing4Marry(String ring4Marry) {
        this.ring4Marry = ring4Marry;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must run before the string write, because the Parcel constructor calls super(in) before
        // reading ring4Marry; swapping either side misaligns the read.
        super.writeToParcel(dest, flags);
        dest.writeString(this.ring4Marry);
    }

    public ChatRoomMarryRingChangedBean(Parcel in) {
        super(in);
        this.ring4Marry = in.readString();
    }

    public static final Creator<ChatRoomMarryRingChangedBean> CREATOR = new Creator<ChatRoomMarryRingChangedBean>() {
        @Override
        public ChatRoomMarryRingChangedBean createFromParcel(Parcel source) {
            return new ChatRoomMarryRingChangedBean(source);
        }

        @Override
        public ChatRoomMarryRingChangedBean[] newArray(int size) {
            return new ChatRoomMarryRingChangedBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
