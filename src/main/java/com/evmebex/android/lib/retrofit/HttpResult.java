/*
 * Deprecated response envelope holding a status code, an error message and an untyped data object,
 * with getters, setters and Parcelable support.
 */
package com.evmebex.android.lib.retrofit;

import android.os.Parcel;
import android.os.Parcelable;

@Deprecated
public class HttpResult<T> implements Parcelable{

    public int errcode;//状态码
    public String errmsg;//错误提示
    public Object data;//数据

    public Object getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes errcode then errmsg, and the Parcel constructor reads them in that same order, so
        // both must change together. data is not part of the parcel, so an unparcelled copy has
        // null data.
        dest.writeInt(this.errcode);
        dest.writeString(this.errmsg);
    }

    public HttpResult() {
    }

    public HttpResult(Parcel in) {
        this.errcode = in.readInt();
        this.errmsg = in.readString();
    }

    public static final Parcelable.Creator<HttpResult> CREATOR = new Parcelable.Creator<HttpResult>() {
        @Override
        public HttpResult createFromParcel(Parcel source) {
            return new HttpResult(source);
        }

        @Override
        public HttpResult[] newArray(int size) {
            return new HttpResult[size];
        }
    };
}
