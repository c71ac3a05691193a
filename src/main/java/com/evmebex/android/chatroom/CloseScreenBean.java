/*
 * Carries an HTTP result with a status code and a toast message, built on RichHttpResult and
 * passed between components as a Parcelable.
 */
package com.evmebex.android.chatroom;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.retrofit.RichHttpResult;

/**
 * 1：是否为真人秀设置在线停播提醒
 */
public class CloseScreenBean extends RichHttpResult implements Parcelable {

    public int status;//  0 必须设置房间标签和语音等级   1 可以在线停播提醒  2 已经设置
    public String toast;

    public int getStatus() {
        return status;
    }

    public String getToast() {
        return toast;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToast(String toast) {
        this.toast = toast;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only status and toast are written, status first, and the Parcel constructor reads them
        // in the same order. No RichHttpResult fields go into the Parcel.
        dest.writeInt(this.status);
        dest.writeString(this.toast);
    }

    public CloseScreenBean() {
    }

    public CloseScreenBean(Parcel in) {
        this.status = in.readInt();
        this.toast = in.readString();
    }

    /**
     * Parcel finds this CREATOR by name when it rebuilds a CloseScreenBean or allocates an array
     * of them.
     */
    public static final Parcelable.Creator<CloseScreenBean> CREATOR = new Parcelable.Creator<CloseScreenBean>() {
        @Override
        public CloseScreenBean createFromParcel(Parcel source) {
            return new CloseScreenBean(source);
        }

        @Override
        public CloseScreenBean[] newArray(int size) {
            return new CloseScreenBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
