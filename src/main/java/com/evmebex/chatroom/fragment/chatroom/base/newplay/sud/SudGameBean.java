/*
 * A parcelable holder for three strings, a user id, an avatar and a content text, with plain
 * getters and setters. writeToParcel and the Parcel constructor write and read the fields in the
 * same order, uid, avatar, content, and CREATOR uses that constructor to rebuild beans from a
 * Parcel.
 */
package com.evmebex.chatroom.fragment.chatroom.base.newplay.sud;

import android.os.Parcel;
import android.os.Parcelable;

public class SudGameBean  implements Parcelable {

    public String uid;
    public String avatar;
    public String content;

    public SudGameBean() {

    }

    /**
     * Reads the fields in the exact order writeToParcel writes them; if either order changes
     * without the other, the fields come back swapped.
     */
    public SudGameBean(Parcel in) {
        uid = in.readString();
        avatar = in.readString();
        content = in.readString();
    }

    /**
     * Android uses this static CREATOR to recreate beans and arrays of beans from a Parcel; it
     * must stay public static final and named CREATOR.
     */
    public static final Creator<SudGameBean> CREATOR = new Creator<SudGameBean>() {
        @Override
        public SudGameBean createFromParcel(Parcel in) {
            return new SudGameBean(in);
        }

        @Override
        public SudGameBean[] newArray(int size) {
            return new SudGameBean[size];
        }
    };

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getUid() {
        return uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added here must also be read at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(uid);
        dest.writeString(avatar);
        dest.writeString(content);
    }
}
