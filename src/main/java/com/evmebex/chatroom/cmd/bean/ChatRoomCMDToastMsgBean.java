/*
 * Carries one prompt text for a chat room across an Android Parcel. The text is the only field, so
 * the parcel holds a single string.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatRoomCMDToastMsgBean implements Parcelable {

    //聊天室提示消息
    public String txt;

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.txt);
    }

    public ChatRoomCMDToastMsgBean() {
    }

    /**
     * Reads the one string that writeToParcel wrote, so a null text written out comes back as
     * null.
     */
    public ChatRoomCMDToastMsgBean(Parcel in) {
        this.txt = in.readString();
    }

    /**
     * Rebuilds instances through the Parcel constructor. newArray only allocates an array of null
     * slots.
     */
    public static final Parcelable.Creator<ChatRoomCMDToastMsgBean> CREATOR = new Parcelable.Creator<ChatRoomCMDToastMsgBean>() {
        @Override
        public ChatRoomCMDToastMsgBean createFromParcel(Parcel source) {
            return new ChatRoomCMDToastMsgBean(source);
        }

        @Override
        public ChatRoomCMDToastMsgBean[] newArray(int size) {
            return new ChatRoomCMDToastMsgBean[size];
        }
    };
}
