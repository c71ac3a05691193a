/*
 * Maps a JSON reply whose errcode and errmsg keys land in errorCode and errorMessage, with data
 * parsed as a ChatContentMessage. It is also a Parcelable that writes the code, the message and
 * the nested data in that order. The constructor reads them back in the same order.
 */
package com.evmebex.im.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IMHttpResult implements Parcelable {
    @SerializedName("errcode")
    public int errorCode;
    @SerializedName("errmsg")
    public String errorMessage;
    public ChatContentMessage data;

    public IMHttpResult() {
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public ChatContentMessage getData() {
        return data;
    }

    public void setData(ChatContentMessage data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.errorCode);
        dest.writeString(this.errorMessage);
        // writeParcelable records the object's class name before its contents. A null data is
        // written as null and comes back as null.
        dest.writeParcelable(this.data, flags);
    }

    public IMHttpResult(Parcel in) {
        this.errorCode = in.readInt();
        this.errorMessage = in.readString();
        // Uses ChatContentMessage's class loader so that readParcelable can resolve the class name
        // recorded by writeParcelable.
        this.data = in.readParcelable(ChatContentMessage.class.getClassLoader());
    }

    public static final Creator<IMHttpResult> CREATOR = new Creator<IMHttpResult>() {
        @Override
        public IMHttpResult createFromParcel(Parcel source) {
            return new IMHttpResult(source);
        }

        @Override
        public IMHttpResult[] newArray(int size) {
            return new IMHttpResult[size];
        }
    };
}
