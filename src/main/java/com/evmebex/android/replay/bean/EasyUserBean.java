/*
 * Carries a user's id, name, avatar, sex and age, filled from JSON by Gson and passed between
 * Android components as a Parcelable. The SerializedName tags map the JSON keys id and username
 * onto userId and userName, while the other fields use their own names as keys. writeToParcel and
 * the Parcel constructor share one fixed order: three strings, then the two ints.
 */
package com.evmebex.android.replay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EasyUserBean implements Parcelable {
    /**
     * Gson reads the JSON key id into this field, so only the annotation value, not the field
     * name, ties it to the JSON.
     */
    @SerializedName("id")
    public String userId;
    @SerializedName("username")
    public String userName;
    public String avatar;
    public int sex;
    public int age;

    public EasyUserBean() {}

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getSex() {
        return sex;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(userId);
        parcel.writeString(userName);
        parcel.writeString(avatar);
        parcel.writeInt(sex);
        parcel.writeInt(age);
    }

    /**
     * Mirrors writeToParcel step for step. A new field must be added at the same position in both
     * methods, or every later value shifts into the wrong field.
     */
    public EasyUserBean(Parcel in) {
        this.userId = in.readString();
        this.userName = in.readString();
        this.avatar = in.readString();
        this.sex = in.readInt();
        this.age = in.readInt();
    }

    public static final Creator<EasyUserBean> CREATOR = new Creator<EasyUserBean>() {
        @Override
        public EasyUserBean createFromParcel(Parcel source) {
            return new EasyUserBean(source);
        }

        @Override
        public EasyUserBean[] newArray(int size) {
            return new EasyUserBean[size];
        }
    };
}
