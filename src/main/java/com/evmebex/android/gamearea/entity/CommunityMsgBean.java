/*
 * Pairs a message string with an int tab value and can be parcelled. Gson fills jumpTab from the
 * JSON key jump_tab, while msg uses its own field name.
 */
package com.evmebex.android.gamearea.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CommunityMsgBean implements Parcelable {

    public String msg;
    /**
     * Without this annotation Gson would look for a key named jumpTab and leave the field at 0.
     */
    @SerializedName("jump_tab")
    public int jumpTab;

    public CommunityMsgBean() {
    }

    public int getJumpTab() {
        return jumpTab;
    }

    public void setJumpTab(int jumpTab) {
        this.jumpTab = jumpTab;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // msg goes first, then jumpTab; the Parcel constructor reads them in this order.
        dest.writeString(this.msg);
        dest.writeInt(this.jumpTab);
    }

    public CommunityMsgBean(Parcel in) {
        this.msg = in.readString();
        this.jumpTab = in.readInt();
    }

    public static final Creator<CommunityMsgBean> CREATOR = new Creator<CommunityMsgBean>() {
        @Override
        public CommunityMsgBean createFromParcel(Parcel source) {
            return new CommunityMsgBean(source);
        }

        @Override
        public CommunityMsgBean[] newArray(int size) {
            return new CommunityMsgBean[size];
        }
    };
}
