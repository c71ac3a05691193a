/*
 * Holds current and total ints and a desc string, either filled from JSON by Gson or built
 * directly. It is passed as a Parcel in the order current, total, desc. update overwrites all
 * three fields from a ChatRoomPersonManagerInfoChanged, which maps the same JSON keys: curNum,
 * total and desc.
 */
package com.evmebex.android.chatroom.newplay;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class TopicRoomManagerInfo implements Parcelable {
    /**
     * Gson reads the JSON key curNum into this field.
     */
    @SerializedName("curNum")
    public int current;
    @SerializedName("total")
    public int total;
    @SerializedName("desc")
    public String desc;

    public TopicRoomManagerInfo(int current, int total, String desc) {
        this.current = current;
        this.total = total;
        this.desc = desc;
    }

    public TopicRoomManagerInfo(Parcel in) {
        current = in.readInt();
        total = in.readInt();
        desc = in.readString();
    }

    public static final Creator<TopicRoomManagerInfo> CREATOR = new Creator<TopicRoomManagerInfo>() {
        @Override
        public TopicRoomManagerInfo createFromParcel(Parcel in) {
            return new TopicRoomManagerInfo(in);
        }

        @Override
        public TopicRoomManagerInfo[] newArray(int size) {
            return new TopicRoomManagerInfo[size];
        }
    };

    public int getCurrent() {
        return current;
    }

    public String getDesc() {
        return desc;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Copies current, total and desc from the change event and ignores its roomID, userID and
     * status. changed must not be null, since its getters are called directly.
     */
    public void update(@NonNull ChatRoomPersonManagerInfoChanged changed){
        this.current = changed.getCurrent();
        this.total = changed.getTotal();
        this.desc = changed.getDesc();
    }
    /**
     * Writes the two ints before desc, matching the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(current);
        dest.writeInt(total);
        dest.writeString(desc);
    }
}
