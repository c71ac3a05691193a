/*
 * Pairs an int, read by Gson from the JSON key "no", with the list of users from "lists". Both
 * travel as a Parcelable, and each user is nested through ChatRoomUserEntity's own parcel methods.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.chatroom.ChatRoomUserEntity;

import java.util.ArrayList;

/**
 * Description 座位申请队列  Bean
 */

public class ApplySeatQueue implements Parcelable {
    @SerializedName("no")
    public int number;//排队位置
    @SerializedName("lists")
    public ArrayList<ChatRoomUserEntity> list;

    public ArrayList<ChatRoomUserEntity> getList() {
        return list;
    }

    public int getNumber() {
        return number;
    }

    public void setList(ArrayList<ChatRoomUserEntity> list) {
        this.list = list;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int goes first and the list second, and the Parcel constructor reads them in that
        // order. A null list survives the round trip as null.
        dest.writeInt(this.number);
        dest.writeTypedList(this.list);
    }

    public ApplySeatQueue() {
    }

    public ApplySeatQueue(Parcel in) {
        this.number = in.readInt();
        // createTypedArrayList returns an ArrayList, which matches the declared field type, and
        // uses ChatRoomUserEntity.CREATOR to build each entry.
        this.list = in.createTypedArrayList(ChatRoomUserEntity.CREATOR);
    }

    public static final Creator<ApplySeatQueue> CREATOR = new Creator<ApplySeatQueue>() {
        @Override
        public ApplySeatQueue createFromParcel(Parcel source) {
            return new ApplySeatQueue(source);
        }

        @Override
        public ApplySeatQueue[] newArray(int size) {
            return new ApplySeatQueue[size];
        }
    };
}
