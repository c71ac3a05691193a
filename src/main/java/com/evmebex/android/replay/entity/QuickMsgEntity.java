/*
 * Stores a key/value string pair plus a nullable Long row id, and round-trips all three through a
 * Parcel in the order _id, key, value.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class QuickMsgEntity implements Parcelable {
    public String key;
    public String value;
    public Long _id;

    /**
     * The second argument is stored in key even though the parameter is called appkey; setKey
     * follows the same pattern.
     */
    public QuickMsgEntity(Long _id, String appkey, String value) {
        this._id = _id;
        this.key = appkey;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public Long get_id() {
        return _id;
    }

    public void setKey(String appkey) {
        this.key = appkey;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used because _id is a boxed Long that may be null; it writes a type tag
        // first, so a null comes back as null instead of failing as a primitive write would.
        dest.writeValue(this._id);
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    public QuickMsgEntity() {
    }

    public QuickMsgEntity(Parcel in) {
        // The cast holds because writeValue stored either a Long or null at this position.
        this._id = (Long) in.readValue(Long.class.getClassLoader());
        this.key = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<QuickMsgEntity> CREATOR = new Parcelable.Creator<QuickMsgEntity>() {
        @Override
        public QuickMsgEntity createFromParcel(Parcel source) {
            return new QuickMsgEntity(source);
        }

        @Override
        public QuickMsgEntity[] newArray(int size) {
            return new QuickMsgEntity[size];
        }
    };
}
