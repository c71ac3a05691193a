/*
 * Carries only the two user ids of a match, read from the ann_id and fav_id JSON keys. They are
 * parcelled as two strings, publishedUserId first and then loveUserId, and the Parcel constructor
 * reads them back in that order.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MatchXDDX implements Parcelable {
    @SerializedName("ann_id")
    public String publishedUserId;
    @SerializedName("fav_id")
    public String loveUserId;

    public MatchXDDX() {

    }

    public String getPublishedUserId() {
        return publishedUserId;
    }

    public String getLoveUserId() {
        return loveUserId;
    }

    public void setLoveUserId(String loveUserId) {
        this.loveUserId = loveUserId;
    }

    public void setPublishedUserId(String publishedUserId) {
        this.publishedUserId = publishedUserId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Either id may be null; writeString and readString preserve a null.
        dest.writeString(this.publishedUserId);
        dest.writeString(this.loveUserId);
    }

    public MatchXDDX(Parcel in) {
        this.publishedUserId = in.readString();
        this.loveUserId = in.readString();
    }

    public static final Creator<MatchXDDX> CREATOR = new Creator<MatchXDDX>() {
        @Override
        public MatchXDDX createFromParcel(Parcel source) {
            return new MatchXDDX(source);
        }

        @Override
        public MatchXDDX[] newArray(int size) {
            return new MatchXDDX[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
