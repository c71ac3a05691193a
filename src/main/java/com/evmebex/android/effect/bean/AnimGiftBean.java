/*
 * Parcelable holder for a gift animation URL and a three-state flag, written to and read from a
 * Parcel as a string followed by one byte.
 */
package com.evmebex.android.effect.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AnimGiftBean implements Parcelable {

    public String giftUrl;

    @Override
    public String toString() {
        return "AnimGiftBean{" +
                "giftUrl='" + giftUrl + '\'' +
                ", isJiang=" + isJiang +
                '}';
    }

    /**
     * The flag is boxed so it can be null; a caller that unboxes a null value gets a
     * NullPointerException.
     */
    public Boolean isJiang;

    public AnimGiftBean() {
    }

    public AnimGiftBean(Parcel in) {
        giftUrl = in.readString();
        byte tmpIsJiang = in.readByte();
        // Byte 0 reads as null, 1 as true and any other value as false, which matches the 0/1/2
        // encoding in writeToParcel.
        isJiang = tmpIsJiang == 0 ? null : tmpIsJiang == 1;
    }

    public static final Creator<AnimGiftBean> CREATOR = new Creator<AnimGiftBean>() {
        @Override
        public AnimGiftBean createFromParcel(Parcel in) {
            return new AnimGiftBean(in);
        }

        @Override
        public AnimGiftBean[] newArray(int size) {
            return new AnimGiftBean[size];
        }
    };

    public String getGiftUrl() {
        return giftUrl;
    }

    public Boolean getJiang() {
        return isJiang;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public void setJiang(Boolean jiang) {
        isJiang = jiang;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(giftUrl);
        dest.writeByte((byte) (isJiang == null ? 0 : isJiang ? 1 : 2));
    }
}
