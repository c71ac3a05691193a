/*
 * Wraps a single authcode string so it can pass between Android components through a Parcel.
 * writeToParcel and the Parcel constructor each handle only that one string, and CREATOR rebuilds
 * instances.
 */
package com.evmebex.android.replay.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SmsEntity implements Parcelable {
    public String authcode;

    public String getAuthcode() {
        return this.authcode;
    }

    public void setAuthcode(String authcode) {
        this.authcode = authcode;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.authcode);
    }

    public SmsEntity() {
    }

    public SmsEntity(Parcel in) {
        // A null authcode survives the round trip, because writeString accepts null and readString
        // returns it.
        this.authcode = in.readString();
    }

    public static final Parcelable.Creator<SmsEntity> CREATOR = new Parcelable.Creator<SmsEntity>() {
        public SmsEntity createFromParcel(Parcel source) {
            return new SmsEntity(source);
        }

        public SmsEntity[] newArray(int size) {
            return new SmsEntity[size];
        }
    };
}
