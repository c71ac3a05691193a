/*
 * Parcelable result holding a text and a success flag, written to the Parcel as a string followed
 * by a single byte.
 */
package com.evmebex.android.chatroom.newplay;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatRoomPersonAuth implements Parcelable {
    public String text;
    public boolean successful;

    public ChatRoomPersonAuth(Parcel in) {
        text = in.readString();
        // Any nonzero byte reads as true, and writeToParcel only ever writes 1 or 0.
        successful = in.readByte() != 0;
    }

    public static final Creator<ChatRoomPersonAuth> CREATOR = new Creator<ChatRoomPersonAuth>() {
        @Override
        public ChatRoomPersonAuth createFromParcel(Parcel in) {
            return new ChatRoomPersonAuth(in);
        }

        @Override
        public ChatRoomPersonAuth[] newArray(int size) {
            return new ChatRoomPersonAuth[size];
        }
    };

    public String getText() {
        return text;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(text);
        // The flag is packed into one byte, with true as 1 and false as 0. This is why the
        // constructor's readByte must come right after readString.
        parcel.writeByte((byte) (successful?1:0));
    }
}
