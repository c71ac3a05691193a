/*
 * Holds one user's id, name, avatar and gender and moves them across Android Parcels.
 * writeToParcel writes the four fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatRoomGameDescriberModel implements Parcelable {
    public String user_id;
    public String username;
    public String avatar;
    public int gender;

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.user_id);
        dest.writeString(this.username);
        dest.writeString(this.avatar);
        dest.writeInt(this.gender);
    }

    public ChatRoomGameDescriberModel() {
    }

    public ChatRoomGameDescriberModel(Parcel in) {
        this.user_id = in.readString();
        this.username = in.readString();
        this.avatar = in.readString();
        this.gender = in.readInt();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances; newArray
     * returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<ChatRoomGameDescriberModel> CREATOR = new Parcelable.Creator<ChatRoomGameDescriberModel>() {
        @Override
        public ChatRoomGameDescriberModel createFromParcel(Parcel source) {
            return new ChatRoomGameDescriberModel(source);
        }

        @Override
        public ChatRoomGameDescriberModel[] newArray(int size) {
            return new ChatRoomGameDescriberModel[size];
        }
    };
}
