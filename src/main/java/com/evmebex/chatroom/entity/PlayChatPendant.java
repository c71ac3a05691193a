/*
 * Holds an image string and a jump_url string with getters and setters, and passes both through an
 * Android Parcel.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * desc   : 直播间聊天挂件
 */

public class PlayChatPendant implements Parcelable {

    public String img;
    public String jump_url;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public PlayChatPendant() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // img is written before jump_url, and the Parcel constructor reads them in that order, so
        // both sides must change together.
        dest.writeString(this.img);
        dest.writeString(this.jump_url);
    }

    public PlayChatPendant(Parcel in) {
        this.img = in.readString();
        this.jump_url = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel, and newArray to size
     * arrays of them.
     */
    public static final Creator<PlayChatPendant> CREATOR = new Creator<PlayChatPendant>() {
        @Override
        public PlayChatPendant createFromParcel(Parcel source) {
            return new PlayChatPendant(source);
        }

        @Override
        public PlayChatPendant[] newArray(int size) {
            return new PlayChatPendant[size];
        }
    };
}
