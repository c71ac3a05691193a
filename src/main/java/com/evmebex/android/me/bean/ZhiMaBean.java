/*
 * Holds a result code, a business number, a message, a signature and a long app id, and parcels
 * them. The only constructor reads from a Parcel, so instances come from CREATOR or from code that
 * already holds a Parcel. writeToParcel writes the four strings and then the long, in the order
 * that constructor reads them.
 */
package com.evmebex.android.me.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("ParcelCreator")
public class ZhiMaBean implements Parcelable {
    public String code;
    public String biz_no;
    public String msg;
    public String sign;
    public long app_id;

    /**
     * Fields are assigned in the exact order writeToParcel emits them. A mismatch among the four
     * strings would swap their values without raising any error.
     */
    public ZhiMaBean(Parcel parser) {
        super();
        code = parser.readString();
        biz_no = parser.readString();
        msg = parser.readString();
        sign = parser.readString();
        // app_id goes last as a 64-bit value, so this readLong must pair with the writeLong in
        // writeToParcel.
        app_id = parser.readLong();
    }

    public long getApp_id() {
        return app_id;
    }

    public String getBiz_no() {
        return biz_no;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getSign() {
        return sign;
    }

    public void setApp_id(long app_id) {
        this.app_id = app_id;
    }

    public void setBiz_no(String biz_no) {
        this.biz_no = biz_no;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(code);
        parcel.writeString(biz_no);
        parcel.writeString(msg);
        parcel.writeString(sign);
        parcel.writeLong(app_id);
    }

    public static final Creator<ZhiMaBean> CREATOR = new Creator<ZhiMaBean>() {
        @Override
        public ZhiMaBean[] newArray(int size) {
            return new ZhiMaBean[size];
        }

        @Override
        public ZhiMaBean createFromParcel(Parcel source) {
            return new ZhiMaBean(source);
        }
    };
}
