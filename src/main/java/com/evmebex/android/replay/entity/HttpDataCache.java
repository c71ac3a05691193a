/*
 * A cache row that keeps a string value under a string key for a given user_id, with an
 * update_time stamp and a nullable Long id. It is parcelled in declaration order: id via
 * writeValue, then the three strings, then update_time as a long.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Desc: 数据缓存
 */
public class HttpDataCache implements Parcelable {
    /**
     * Boxed so it can be null before a row has an id. That is why it goes through writeValue and
     * readValue with a type tag rather than writeLong.
     */
    public Long id;

    public String key;

    public String value;

    public String user_id;

    /**
     * A long with no unit fixed by this class; whoever sets it decides what it counts.
     */
    public long update_time;

    /**
     * Fills every field. The no-argument constructor leaves id, key, value and user_id null and
     * update_time at 0.
     */
    public HttpDataCache(Long id, String key, String value, String user_id, long update_time) {
        this.id = id;
        this.key = key;
        this.value = value;
        this.user_id = user_id;
        this.update_time = update_time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public HttpDataCache() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.key);
        dest.writeString(this.value);
        dest.writeString(this.user_id);
        dest.writeLong(this.update_time);
    }

    public HttpDataCache(Parcel in) {
        // readValue returns an Object, hence the cast. An id written as null by writeValue reads
        // back as null.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.key = in.readString();
        this.value = in.readString();
        this.user_id = in.readString();
        this.update_time = in.readLong();
    }

    public static final Creator<HttpDataCache> CREATOR = new Creator<HttpDataCache>() {
        @Override
        public HttpDataCache createFromParcel(Parcel source) {
            return new HttpDataCache(source);
        }

        @Override
        public HttpDataCache[] newArray(int size) {
            return new HttpDataCache[size];
        }
    };
}
