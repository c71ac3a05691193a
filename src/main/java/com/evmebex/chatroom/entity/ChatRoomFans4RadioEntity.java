/*
 * Extends the chat room user entity with a list of fan privileges, read from the JSON key
 * privileges by Gson, and appends that list after the parent's parcel data.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.chatroom.ChatRoomUserEntity;

import java.util.ArrayList;

/**
 * 聊天室粉丝信息
 */

public class ChatRoomFans4RadioEntity extends ChatRoomUserEntity implements Parcelable {

    /**
     * 用户所拥有的粉丝特权
     */
    @SerializedName("privileges")
    public ArrayList<FansPrivilege4Radio> privileges;

    public ChatRoomFans4RadioEntity() {
    }

    public ArrayList<FansPrivilege4Radio> getPrivileges() {
        return privileges;
    }

    public void setPrivileges(ArrayList<FansPrivilege4Radio> privileges) {
        this.privileges = privileges;
    }

    // ==============================Parcelable 序列化==================================//


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes its fields first and the Parcel constructor calls super(in) first, so
        // the privilege list always sits after the parent's data.
        super.writeToParcel(dest, flags);
        // writeTypedList writes -1 for a null list, and createTypedArrayList turns that back into
        // null, so a null list and an empty list stay distinct.
        dest.writeTypedList(this.privileges);
    }

    public ChatRoomFans4RadioEntity(Parcel in) {
        super(in);
        this.privileges = in.createTypedArrayList(FansPrivilege4Radio.CREATOR);
    }

    public static final Creator<ChatRoomFans4RadioEntity> CREATOR = new Creator<ChatRoomFans4RadioEntity>() {
        @Override
        public ChatRoomFans4RadioEntity createFromParcel(Parcel source) {
            return new ChatRoomFans4RadioEntity(source);
        }

        @Override
        public ChatRoomFans4RadioEntity[] newArray(int size) {
            return new ChatRoomFans4RadioEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
