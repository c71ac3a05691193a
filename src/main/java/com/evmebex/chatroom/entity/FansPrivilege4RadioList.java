/*
 * Wraps a list of fan privilege entries together with a send_msg int, as parsed from JSON by Gson
 * and passed between components as a Parcelable. The list is written first with writeTypedList and
 * the int after it, and the Parcel constructor reads them back in that order.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FansPrivilege4RadioList implements Parcelable {

    /**
     * Declared as ArrayList, matching what createTypedArrayList returns in the Parcel constructor.
     */
    @SerializedName(value = "privileges")
    public ArrayList<FansPrivilege4Radio> privileges;
    public int send_msg;

    public ArrayList<FansPrivilege4Radio> getPrivileges() {
        return privileges;
    }

    public void setPrivileges(ArrayList<FansPrivilege4Radio> privileges) {
        this.privileges = privileges;
    }

    public int getSend_msg() {
        return send_msg;
    }

    public void setSend_msg(int send_msg) {
        this.send_msg = send_msg;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.privileges);
        dest.writeInt(this.send_msg);
    }

    public FansPrivilege4RadioList(Parcel in) {
        // A null list written by writeToParcel comes back null here, not empty.
        this.privileges = in.createTypedArrayList(FansPrivilege4Radio.CREATOR);
        this.send_msg = in.readInt();
    }

    public static final Creator<FansPrivilege4RadioList> CREATOR = new Creator<FansPrivilege4RadioList>() {
        @Override
        public FansPrivilege4RadioList createFromParcel(Parcel source) {
            return new FansPrivilege4RadioList(source);
        }

        @Override
        public FansPrivilege4RadioList[] newArray(int size) {
            return new FansPrivilege4RadioList[size];
        }
    };
}
