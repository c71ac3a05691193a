/*
 * Holds a URL, a status code, a description and two integer profile values, and parcels them for
 * transfer between Android components. writeToParcel alternates strings and ints in one fixed
 * order, and the Parcel constructor reads them back in that same order. CREATOR connects Android's
 * unparceling to that constructor.
 */
package com.evmebex.android.me.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserPlayImEntity implements Parcelable{

    public String im_url;
    public int im_status;
    public String im_desc;
    public int gender;
    public int age;

    /**
     * Numeric fields start at 0 and string fields at null until they are set.
     */
    public UserPlayImEntity() {
    }

    public String getIm_url() {
        return im_url;
    }

    public void setIm_url(String im_url) {
        this.im_url = im_url;
    }

    public int getIm_status() {
        return im_status;
    }

    public void setIm_status(int im_status) {
        this.im_status = im_status;
    }

    public String getIm_desc() {
        return im_desc;
    }

    public void setIm_desc(String im_desc) {
        this.im_desc = im_desc;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Strings and ints are interleaved here. A read that drifts out of this order would decode
        // bytes as the wrong type and shift every later field, rather than just swapping two
        // values.
        parcel.writeString(im_url);
        parcel.writeInt(im_status);
        parcel.writeString(im_desc);
        parcel.writeInt(gender);
        parcel.writeInt(age);
    }

    public UserPlayImEntity(Parcel parcel) {
        super();
        im_url = parcel.readString();
        im_status = parcel.readInt();
        im_desc = parcel.readString();
        gender = parcel.readInt();
        age = parcel.readInt();
    }

    public static final Creator<UserPlayImEntity> CREATOR = new Creator<UserPlayImEntity>() {
        @Override
        public UserPlayImEntity[] newArray(int size) {
            return new UserPlayImEntity[size];
        }

        @Override
        public UserPlayImEntity createFromParcel(Parcel source) {
            return new UserPlayImEntity(source);
        }
    };
}
