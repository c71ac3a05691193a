/*
 * Stores a feed serialized as a JSON string, together with a boxed Long id and the id of the user
 * it belongs to, and parcels all three. writeToParcel and the Parcel constructor handle the values
 * in the same order: id, JSON, user id. CREATOR ties Android's unparceling to that constructor.
 */
package com.evmebex.android.me.bean.databean;

import android.os.Parcel;
import android.os.Parcelable;

public class DBFeedBean implements Parcelable {
    public Long id;
    public String jsonFeed;
    //记录是谁的
    public String UserId;
    public DBFeedBean(Long id, String jsonFeed, String UserId) {
        this.id = id;
        this.jsonFeed = jsonFeed;
        this.UserId = UserId;
    }
    public DBFeedBean() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getJsonFeed() {
        return this.jsonFeed;
    }
    public void setJsonFeed(String jsonFeed) {
        this.jsonFeed = jsonFeed;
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
        // writeValue prefixes a type tag, which lets a null Long be written; writeLong cannot
        // accept null.
        parcel.writeValue(id);
        parcel.writeString(jsonFeed);
        parcel.writeString(UserId);
    }

    public DBFeedBean(Parcel parcel) {
        super();
        // readValue returns a Long, or null when null was written, so the cast keeps the id
        // nullable.
        id = (Long) parcel.readValue(Long.class.getClassLoader());
        jsonFeed = parcel.readString();
        UserId = parcel.readString();
    }

    public static final Creator<DBFeedBean> CREATOR = new Creator<DBFeedBean>() {
        @Override
        public DBFeedBean[] newArray(int size) {
            return new DBFeedBean[size];
        }

        @Override
        public DBFeedBean createFromParcel(Parcel source) {
            return new DBFeedBean(source);
        }
    };
}
