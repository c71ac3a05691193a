/*
 * Holds a status, a url, a room id, two strings and god_id, and moves them across a Parcel.
 * writeToParcel writes five of the six fields, and the Parcel constructor reads those five back in
 * the same order.
 */
package com.evmebex.reactnative.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ToLiveBean implements Parcelable {
    public int status;
    public String url;
    public long roomId;
    public String mutes;
    public String mags;//麦序
    /**
     * god_id has no parcel slot, so a bean rebuilt from a Parcel has it null. Its accessors are
     * spelled getGod_Id and setGod_Id.
     */
    public String god_id;

    public static final Parcelable.Creator<ToLiveBean> CREATOR = new Parcelable.Creator<ToLiveBean>() {
        @Override
        public ToLiveBean createFromParcel(Parcel source) {
            return new ToLiveBean(source);
        }

        @Override
        public ToLiveBean[] newArray(int size) {
            return new ToLiveBean[size];
        }
    };

    public ToLiveBean() {
    }

    public String getGod_Id() {
        return god_id;
    }

    public String getMags() {
        return mags;
    }

    public String getMutes() {
        return mutes;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public void setGod_Id(String anchor_id) {
        this.god_id = anchor_id;
    }

    public void setMags(String mags) {
        this.mags = mags;
    }

    public void setMutes(String mutes) {
        this.mutes = mutes;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is url, roomId, mutes, mags, status. Status is written last even though it is
        // declared first, and the constructor must mirror this order exactly or later reads pick
        // up the wrong values.
        dest.writeString(this.url);
        dest.writeLong(this.roomId);
        dest.writeString(this.mutes);
        dest.writeString(this.mags);
        dest.writeInt(this.status);
    }

    public ToLiveBean(Parcel in) {
        this.url = in.readString();
        this.roomId = in.readLong();
        this.mutes = in.readString();
        this.mags = in.readString();
        this.status = in.readInt();
    }
}
