/*
 * Parcelable carrier of an online-friend notice, with getters only. The Parcel constructor reads
 * the four strings in the same order that writeToParcel writes them. Changing one order without
 * the other shifts every field, for example putting the name into avatar.
 */
package com.evmebex.android.friends.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A friend who came online (IM command 9209): avatar, name, the tip text and the link that the
 * personal hall's online dialog opens.
 */
public class OnLineBean implements Parcelable {
    private String avatar;
    private String name;
    private String text;
    private String jump_url;

    public OnLineBean() {
    }

    protected OnLineBean(Parcel in) {
        avatar = in.readString();
        name = in.readString();
        text = in.readString();
        jump_url = in.readString();
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getJump_url() {
        return jump_url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avatar);
        dest.writeString(name);
        dest.writeString(text);
        dest.writeString(jump_url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this field to rebuild instances from a Parcel. newArray only allocates the
     * array.
     */
    public static final Creator<OnLineBean> CREATOR = new Creator<OnLineBean>() {
        @Override
        public OnLineBean createFromParcel(Parcel in) {
            return new OnLineBean(in);
        }

        @Override
        public OnLineBean[] newArray(int size) {
            return new OnLineBean[size];
        }
    };
}
