/*
 * Parcelable wrapper around a single pwd string, written with writeString and read back with
 * readString.
 */
package com.evmebex.android.chatroom.newplay;

import android.os.Parcel;
import android.os.Parcelable;

public class TopicRoomLock implements Parcelable {

    public String pwd;

    /**
     * A null pwd written by writeToParcel comes back as null here.
     */
    public TopicRoomLock(Parcel in) {
        pwd = in.readString();
    }

    public static final Creator<TopicRoomLock> CREATOR = new Creator<TopicRoomLock>() {
        @Override
        public TopicRoomLock createFromParcel(Parcel in) {
            return new TopicRoomLock(in);
        }

        @Override
        public TopicRoomLock[] newArray(int size) {
            return new TopicRoomLock[size];
        }
    };

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }



    @Override
    public int describeContents() {
        return 0;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pwd);
    }
}
