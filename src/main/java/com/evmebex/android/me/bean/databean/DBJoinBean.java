/*
 * Stores join data as a JSON string, together with a boxed Long id and the owning user's id, and
 * parcels the three values. The Parcel constructor reads id, JSON and user id in the order
 * writeToParcel writes them, and CREATOR calls that constructor.
 */
package com.evmebex.android.me.bean.databean;

import android.os.Parcel;
import android.os.Parcelable;

public class DBJoinBean implements Parcelable {
    public Long id;
    public String joinJson;
    //记录是谁的
    public String UserId;
    /**
     * Sets all three fields at once; the no-argument constructor below leaves each of them null.
     */
    public DBJoinBean(Long id, String joinJson, String UserId) {
        this.id = id;
        this.joinJson = joinJson;
        this.UserId = UserId;
    }
    public DBJoinBean() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getJoinJson() {
        return this.joinJson;
    }
    public void setJoinJson(String joinJson) {
        this.joinJson = joinJson;
    }
    public String getUserId() {
        return this.UserId;
    }
    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The id goes through writeValue because it is a boxed Long that may be null. The type tag
        // written with it is what readValue uses to rebuild a Long.
        parcel.writeValue(id);
        parcel.writeString(joinJson);
        parcel.writeString(UserId);
    }

    public DBJoinBean(Parcel parcel) {
        super();
        // The cast holds because only a Long or null was written in this slot.
        id = (Long) parcel.readValue(Long.class.getClassLoader());
        joinJson = parcel.readString();
        UserId = parcel.readString();
    }

    public static final Creator<DBJoinBean> CREATOR = new Creator<DBJoinBean>() {
        @Override
        public DBJoinBean[] newArray(int size) {
            return new DBJoinBean[size];
        }

        @Override
        public DBJoinBean createFromParcel(Parcel source) {
            return new DBJoinBean(source);
        }
    };
}
