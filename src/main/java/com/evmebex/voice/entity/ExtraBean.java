/*
 * Holds a numeric reason code and its message as a Parcelable.
 */
package com.evmebex.voice.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ExtraBean implements Parcelable {
    public int reason;
    public String reasonMsg;

    /**
     * The inviteEndType accessors read and write the reason field; there is no separate field with
     * that name.
     */
    public int getInviteEndType() {
        return reason;
    }

    public String getReasonMsg() {
        return reasonMsg;
    }

    public void setInviteEndType(int inviteEndType) {
        this.reason = inviteEndType;
    }

    public void setReasonMsg(String reasonMsg) {
        this.reasonMsg = reasonMsg;
    }

    public ExtraBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the int first and then the string; the parcel constructor reads them in that
        // order.
        dest.writeInt(this.reason);
        dest.writeString(this.reasonMsg);
    }

    public ExtraBean(Parcel in) {
        this.reason = in.readInt();
        this.reasonMsg = in.readString();
    }

    public static final Creator<ExtraBean> CREATOR = new Creator<ExtraBean>() {
        @Override
        public ExtraBean createFromParcel(Parcel source) {
            return new ExtraBean(source);
        }

        @Override
        public ExtraBean[] newArray(int size) {
            return new ExtraBean[size];
        }
    };
}
