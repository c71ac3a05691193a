/*
 * Holds one gender option, an int code paired with a message string, and makes it a Parcelable so
 * it can be passed between Android components or nested inside AppointmentGender.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AmGenderChoices implements Parcelable {
    public int gender;
    public String msg;

    public int getGender() {
        return gender;
    }

    public String getMsg() {
        return msg;
    }

    public void setGender(int gender) {
        this.gender = gender;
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
        // The int is written before the string, and the Parcel constructor reads them in that same
        // order, because a Parcel holds no field names.
        dest.writeInt(this.gender);
        dest.writeString(this.msg);
    }

    public AmGenderChoices() {
    }

    /**
     * Rebuilds an instance by reading the int and then the string, mirroring writeToParcel.
     * CREATOR.createFromParcel calls it.
     */
    public AmGenderChoices(Parcel in) {
        this.gender = in.readInt();
        this.msg = in.readString();
    }

    public static final Creator<AmGenderChoices> CREATOR = new Creator<AmGenderChoices>() {
        @Override
        public AmGenderChoices createFromParcel(Parcel source) {
            return new AmGenderChoices(source);
        }

        @Override
        public AmGenderChoices[] newArray(int size) {
            return new AmGenderChoices[size];
        }
    };
}
