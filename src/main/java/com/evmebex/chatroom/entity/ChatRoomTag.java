/*
 * A selectable tag holding text, an image string and a checked flag, and it can be parcelled.
 * Parcel is given no boolean here, so isChecked is stored as a single byte and read back as true
 * for any non-zero byte.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatRoomTag implements Parcelable{

    public String text;
    public String img;
    public boolean isChecked;

    public ChatRoomTag() {
    }

    public String getImg() {
        return img;
    }

    public String getText() {
        return text;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Setter paired with isChecked(), which follows the boolean getter naming rather than
     * getIsChecked.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes text, then img, then the flag as 1 or 0. ChatRoomTag(Parcel) reads the same three
     * values in that order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.img);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    public ChatRoomTag(Parcel in) {
        this.text = in.readString();
        this.img = in.readString();
        this.isChecked = in.readByte() != 0;
    }

    public static final Creator<ChatRoomTag> CREATOR = new Creator<ChatRoomTag>() {
        @Override
        public ChatRoomTag createFromParcel(Parcel source) {
            return new ChatRoomTag(source);
        }

        @Override
        public ChatRoomTag[] newArray(int size) {
            return new ChatRoomTag[size];
        }
    };
}
