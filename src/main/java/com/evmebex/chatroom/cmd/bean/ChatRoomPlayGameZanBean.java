/*
 * Holds one text message for a game event, which Gson reads from the JSON key msg, and passes it
 * between Android components as a Parcel holding that single String.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatRoomPlayGameZanBean implements Parcelable {
    /**
     * msg : 少儿不宜挺好的
     */
    public String msg;

    public ChatRoomPlayGameZanBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This String is the only value in the Parcel; a null msg is written as null and read back
        // as null by the Parcel constructor.
        dest.writeString(this.msg);
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ChatRoomPlayGameZanBean(Parcel in) {
        this.msg = in.readString();
    }

    public static final Creator<ChatRoomPlayGameZanBean> CREATOR = new Creator<ChatRoomPlayGameZanBean>() {
        @Override
        public ChatRoomPlayGameZanBean createFromParcel(Parcel source) {
            return new ChatRoomPlayGameZanBean(source);
        }

        @Override
        public ChatRoomPlayGameZanBean[] newArray(int size) {
            return new ChatRoomPlayGameZanBean[size];
        }
    };
}
