/*
 * Stores a message as a JSON string, together with a boxed Long id, the owning user's id and a
 * long timestamp, and parcels all four. writeToParcel and the Parcel constructor process id, JSON,
 * user id and time in that order. CREATOR hands Android's unparceling to that constructor.
 */
package com.evmebex.android.me.bean.databean;

import android.os.Parcel;
import android.os.Parcelable;

public class DBMsgBean implements Parcelable {
    public Long id;
    public String msgJson;
    //记录是谁的
    public String UserId;
    //插入时间
    public long time;
    /**
     * Sets all four fields. The no-argument constructor leaves the id and strings null and the
     * time at 0.
     */
    public DBMsgBean(Long id, String msgJson, String UserId, long time) {
        this.id = id;
        this.msgJson = msgJson;
        this.UserId = UserId;
        this.time = time;
    }
    public DBMsgBean() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getMsgJson() {
        return this.msgJson;
    }
    public void setMsgJson(String msgJson) {
        this.msgJson = msgJson;
    }
    public String getUserId() {
        return this.UserId;
    }
    public void setUserId(String UserId) {
        this.UserId = UserId;
    }
    public long getTime() {
        return this.time;
    }
    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue lets a null id cross the parcel, because it tags the value's type before the
        // data.
        parcel.writeValue(id);
        parcel.writeString(msgJson);
        parcel.writeString(UserId);
        // time is a primitive long and cannot be null, so plain writeLong suffices and must pair
        // with the readLong in the constructor.
        parcel.writeLong(time);
    }

    public DBMsgBean(Parcel parcel) {
        super();
        // The boxed id comes back as a Long or as null, matching what writeValue stored.
        id = (Long) parcel.readValue(Long.class.getClassLoader());
        msgJson = parcel.readString();
        UserId = parcel.readString();
        time = parcel.readLong();
    }

    public static final Creator<DBMsgBean> CREATOR = new Creator<DBMsgBean>() {
        @Override
        public DBMsgBean[] newArray(int size) {
            return new DBMsgBean[size];
        }

        @Override
        public DBMsgBean createFromParcel(Parcel source) {
            return new DBMsgBean(source);
        }
    };
}
