/*
 * Carries the text of an official tip in the chat room message list and passes it between Android
 * components as a Parcelable whose only data is the content string.
 */
package com.evmebex.chatroom.entity.msglist;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatRoomOfficialTipsBean implements Parcelable {
    public String content;

    public ChatRoomOfficialTipsBean() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads only this single string, so any added field must be written
        // here and read there in the same order.
        dest.writeString(this.content);
    }

    public ChatRoomOfficialTipsBean(Parcel in) {
        this.content = in.readString();
    }

    public static final Creator<ChatRoomOfficialTipsBean> CREATOR = new Creator<ChatRoomOfficialTipsBean>() {
        @Override
        public ChatRoomOfficialTipsBean createFromParcel(Parcel source) {
            return new ChatRoomOfficialTipsBean(source);
        }

        @Override
        public ChatRoomOfficialTipsBean[] newArray(int size) {
            return new ChatRoomOfficialTipsBean[size];
        }
    };
}
