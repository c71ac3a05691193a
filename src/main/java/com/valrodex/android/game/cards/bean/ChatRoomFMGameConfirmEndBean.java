package com.valrodex.android.game.cards.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Command that a card game's confirm round in a room has ended.
 */
public class ChatRoomFMGameConfirmEndBean implements Parcelable {

    public ChatRoomFMGameConfirmEndBean() {
    }

    public ChatRoomFMGameConfirmEndBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<ChatRoomFMGameConfirmEndBean> CREATOR = new Creator<ChatRoomFMGameConfirmEndBean>() {
        @Override
        public ChatRoomFMGameConfirmEndBean createFromParcel(Parcel in) {
            return new ChatRoomFMGameConfirmEndBean(in);
        }

        @Override
        public ChatRoomFMGameConfirmEndBean[] newArray(int size) {
            return new ChatRoomFMGameConfirmEndBean[size];
        }
    };
}
