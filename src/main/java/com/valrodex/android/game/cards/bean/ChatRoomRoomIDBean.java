/*
 * A Parcelable command with no fields: only its type carries the meaning, and the parcel stays
 * empty in both directions.
 */
package com.valrodex.android.game.cards.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Command that moves a card game's players to the game's room.
 */
public class ChatRoomRoomIDBean implements Parcelable {

    public ChatRoomRoomIDBean() {
    }

    public ChatRoomRoomIDBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, matching the constructor that reads nothing; a new field has to be written
     * here and read in the constructor in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<ChatRoomRoomIDBean> CREATOR = new Creator<ChatRoomRoomIDBean>() {
        @Override
        public ChatRoomRoomIDBean createFromParcel(Parcel in) {
            return new ChatRoomRoomIDBean(in);
        }

        @Override
        public ChatRoomRoomIDBean[] newArray(int size) {
            return new ChatRoomRoomIDBean[size];
        }
    };
}
