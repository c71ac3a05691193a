/*
 * Bundles three strings, code, bizNo and msg, into a Parcelable. writeToParcel and the Parcel
 * constructor share one fixed order, so a copy round-trips field for field.
 */
package com.evmebex.reactnative.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReSponseBean implements Parcelable {
    /**
     * Code is a String rather than an int, so comparisons against it need string equality.
     */
    public String code;
    public String bizNo;
    public String msg;

    public static final Parcelable.Creator<ReSponseBean> CREATOR = new Parcelable.Creator<ReSponseBean>() {
        @Override
        public ReSponseBean createFromParcel(Parcel source) {
            return new ReSponseBean(source);
        }

        @Override
        public ReSponseBean[] newArray(int size) {
            return new ReSponseBean[size];
        }
    };

    public ReSponseBean() {
    }

    public String getBizNo() {
        return bizNo;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setBizNo(String bizNo) {
        this.bizNo = bizNo;
    }

    public void setCode(String code) {
        this.code = code;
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
        // The sequence is code, bizNo, msg. Null strings survive the trip because
        // Parcel.writeString and readString both carry null.
        dest.writeString(this.code);
        dest.writeString(this.bizNo);
        dest.writeString(this.msg);
    }

    public ReSponseBean(Parcel in) {
        this.code = in.readString();
        this.bizNo = in.readString();
        this.msg = in.readString();
    }
}
