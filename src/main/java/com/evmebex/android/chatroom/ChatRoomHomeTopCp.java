/*
 * Holds a pair of strings, left and right, and moves them between Android components through
 * Parcel, writing and reading them in one fixed left-then-right order.
 */
package com.evmebex.android.chatroom;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatRoomHomeTopCp implements Parcelable {
    public String left;
    public String right;

    public String getLeft() {
        return left;
    }

    public String getRight() {
        return right;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public void setRight(String right) {
        this.right = right;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads left and then right, so these two writes must stay in this
        // order or the values come back swapped.
        dest.writeString(this.left);
        dest.writeString(this.right);
    }

    public ChatRoomHomeTopCp() {
    }

    public ChatRoomHomeTopCp(Parcel in) {
        this.left = in.readString();
        this.right = in.readString();
    }

    /**
     * Android looks for this public static field by the name CREATOR when it rebuilds instances
     * from a Parcel.
     */
    public static final Parcelable.Creator<ChatRoomHomeTopCp> CREATOR = new Parcelable.Creator<ChatRoomHomeTopCp>() {
        @Override
        public ChatRoomHomeTopCp createFromParcel(Parcel source) {
            return new ChatRoomHomeTopCp(source);
        }

        @Override
        public ChatRoomHomeTopCp[] newArray(int size) {
            return new ChatRoomHomeTopCp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
