/*
 * Carries a single int, login_type, and passes it through a Parcel with one writeInt and one
 * matching readInt.
 */
package com.evmebex.android.relogins.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ValidatePhoneResultEntity implements Parcelable {
    public int login_type;

    public int getLogin_type() {
        return login_type;
    }

    public void setLogin_type(int login_type) {
        this.login_type = login_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.login_type);
    }

    /**
     * This Parcel constructor is the only constructor declared in the class, so instances here
     * come from CREATOR.
     */
    public ValidatePhoneResultEntity(Parcel in) {
        this.login_type = in.readInt();
    }

    public static final Parcelable.Creator<ValidatePhoneResultEntity> CREATOR = new Parcelable.Creator<ValidatePhoneResultEntity>() {
        @Override
        public ValidatePhoneResultEntity createFromParcel(Parcel source) {
            return new ValidatePhoneResultEntity(source);
        }

        @Override
        public ValidatePhoneResultEntity[] newArray(int size) {
            return new ValidatePhoneResultEntity[size];
        }
    };
}
