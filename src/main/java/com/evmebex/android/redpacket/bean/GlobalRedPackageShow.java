/*
 * Holds a "have" flag with an avatar URL and a nickname, and can travel in a Parcel. headerURL and
 * nickName have getters but no setters here. They are filled from a Parcel or by assigning the
 * public fields directly.
 */
package com.evmebex.android.redpacket.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GlobalRedPackageShow implements Parcelable {
    public boolean have;
    public String headerURL;
    public String nickName;

    public GlobalRedPackageShow() {
    }

    public String getHeaderURL() {
        return headerURL;
    }

    public String getNickName() {
        return nickName;
    }

    public boolean isHave() {
        return have;
    }

    public void setHave(boolean have) {
        this.have = have;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, so a null field prints as 'null' and an empty one
        // as ''.
        return "GlobalRedPackageShow{" +
                "have=" + have +
                ", headerURL='" + headerURL + '\'' +
                ", nickName='" + nickName + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel has no boolean write here, so the flag goes out as one byte, 1 or 0. The
        // constructor treats any non-zero byte as true.
        dest.writeByte(this.have ? (byte) 1 : (byte) 0);
        dest.writeString(this.headerURL);
        dest.writeString(this.nickName);
    }

    /**
     * Reads the byte, then the two strings, in the same order writeToParcel wrote them.
     */
    public GlobalRedPackageShow(Parcel in) {
        this.have = in.readByte() != 0;
        this.headerURL = in.readString();
        this.nickName = in.readString();
    }

    public static final Parcelable.Creator<GlobalRedPackageShow> CREATOR = new Parcelable.Creator<GlobalRedPackageShow>() {
        @Override
        public GlobalRedPackageShow createFromParcel(Parcel source) {
            return new GlobalRedPackageShow(source);
        }

        @Override
        public GlobalRedPackageShow[] newArray(int size) {
            return new GlobalRedPackageShow[size];
        }
    };
}
