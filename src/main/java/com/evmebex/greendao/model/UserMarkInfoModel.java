/*
 * Keeps one user mark, its text and colour string for user_id under a nullable Long id, and
 * parcels it so it can be passed through a Parcel.
 */
package com.evmebex.greendao.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户标签实体表: one mark (text on a coloured chip) of the user user_id.
 */
public class UserMarkInfoModel implements Parcelable {

    public Long id;
    public String user_id;
    public String text;
    public String color;

    public UserMarkInfoModel(Long id, String user_id, String text, String color) {
        this.id = id;
        this.user_id = user_id;
        this.text = text;
        this.color = color;
    }

    public UserMarkInfoModel() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getColor() {
        return this.color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here, id then user_id, text and color, is the read order in the Parcel
        // constructor. Adding a field means adding it at the same position in both places.
        dest.writeValue(this.id);
        dest.writeString(this.user_id);
        dest.writeString(this.text);
        dest.writeString(this.color);
    }

    public UserMarkInfoModel(Parcel in) {
        // readValue with Long's class loader restores a null id as null. The cast holds because
        // writeToParcel wrote a Long or null at this position.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.user_id = in.readString();
        this.text = in.readString();
        this.color = in.readString();
    }

    public static final Creator<UserMarkInfoModel> CREATOR = new Creator<UserMarkInfoModel>() {
        @Override
        public UserMarkInfoModel createFromParcel(Parcel source) {
            return new UserMarkInfoModel(source);
        }

        @Override
        public UserMarkInfoModel[] newArray(int size) {
            return new UserMarkInfoModel[size];
        }
    };
}
