/*
 * Holds a value, a type code, and the sender's avatar URL and nickname, and can travel in a
 * Parcel. The type is a string code, and the three constants give the codes "1", "2" and "0".
 * Nothing in the class checks that type holds one of them.
 */
package com.evmebex.android.redpacket.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GlobalRedPackageDetail implements Parcelable {

    public String value;
    public String type;
    public String headerURL;
    public String nickName;

    /**
     * The codes are Strings, so they must be compared with equals. Comparing with == checks
     * identity and can fail for equal text read from a Parcel or JSON.
     */
    public static final String TYPE_DOG_COIN = "1";
    public static final String TYPE_PACKAGE_GIFT = "2";
    public static final String TYPE_ERROR = "0";

    public GlobalRedPackageDetail() {
    }

    public String getHeaderURL() {
        return headerURL;
    }

    public String getNickName() {
        return nickName;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setHeaderURL(String headerURL) {
        this.headerURL = headerURL;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is value, type, headerURL, nickName. The Parcel constructor reads in the
        // same order, and any change on one side swaps fields on the other.
        dest.writeString(this.value);
        dest.writeString(this.type);
        dest.writeString(this.headerURL);
        dest.writeString(this.nickName);
    }

    public GlobalRedPackageDetail(Parcel in) {
        this.value = in.readString();
        this.type = in.readString();
        this.headerURL = in.readString();
        this.nickName = in.readString();
    }

    /**
     * Parcel readers look up this CREATOR to rebuild single instances and to allocate arrays of
     * the given size.
     */
    public static final Parcelable.Creator<GlobalRedPackageDetail> CREATOR = new Parcelable.Creator<GlobalRedPackageDetail>() {
        @Override
        public GlobalRedPackageDetail createFromParcel(Parcel source) {
            return new GlobalRedPackageDetail(source);
        }

        @Override
        public GlobalRedPackageDetail[] newArray(int size) {
            return new GlobalRedPackageDetail[size];
        }
    };
}
