/*
 * Holds the user fields miliaoNick, miliaoIcon_90 and userId and carries them across Parcels in
 * that order.
 */
package com.evmebex.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfoEntity implements Parcelable {
    public String miliaoNick;
    public String miliaoIcon_90;
    public String userId;

    /**
     * Returns the static CREATOR field, the same one the Parcel machinery uses.
     */
    public static Parcelable.Creator<UserInfoEntity> getCREATOR() {
        return CREATOR;
    }

    public String getMiliaoIcon_90() {
        return miliaoIcon_90;
    }

    public String getMiliaoNick() {
        return miliaoNick;
    }

    public String getUserId() {
        return userId;
    }

    public void setMiliaoIcon_90(String miliaoIcon_90) {
        this.miliaoIcon_90 = miliaoIcon_90;
    }

    public void setMiliaoNick(String miliaoNick) {
        this.miliaoNick = miliaoNick;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public UserInfoEntity() {
        // Starting from empty strings rather than null means a new instance returns "" from each
        // getter until that field is set.
        this.miliaoNick = "";
        this.miliaoIcon_90 = "";
        this.userId = "";
    }



    public static final Creator<UserInfoEntity> CREATOR = new Creator<UserInfoEntity>() {
        @Override
        public UserInfoEntity createFromParcel(Parcel in) {
            return new UserInfoEntity(in);
        }

        @Override
        public UserInfoEntity[] newArray(int size) {
            return new UserInfoEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.miliaoNick);
        dest.writeString(this.miliaoIcon_90);
        dest.writeString(this.userId);
    }

    /**
     * Instances rebuilt from a Parcel skip the empty-string defaults, so a field written as null
     * reads back as null.
     */
    public UserInfoEntity(Parcel in) {
        this.miliaoNick = in.readString();
        this.miliaoIcon_90 = in.readString();
        this.userId = in.readString();
    }
}
