package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The radio room's topic notice, kept on the room info and handed to the room's listeners.
 */
public class ChatRoomFMTopicBean implements Parcelable {

    public ChatRoomFMTopicBean() {
    }

    public ChatRoomFMTopicBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<ChatRoomFMTopicBean> CREATOR = new Creator<ChatRoomFMTopicBean>() {
        @Override
        public ChatRoomFMTopicBean createFromParcel(Parcel in) {
            return new ChatRoomFMTopicBean(in);
        }

        @Override
        public ChatRoomFMTopicBean[] newArray(int size) {
            return new ChatRoomFMTopicBean[size];
        }
    };
}
