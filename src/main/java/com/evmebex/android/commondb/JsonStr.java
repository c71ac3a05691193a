package com.evmebex.android.commondb;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class JsonStr implements Parcelable {
    public Long id;
    public String userId;
    public String JsonStr;
    public int type;

    public JsonStr() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getJsonStr() {
        return this.JsonStr;
    }

    public void setJsonStr(String JsonStr) {
        this.JsonStr = JsonStr;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.JsonStr);
        dest.writeInt(this.type);
    }

    public JsonStr(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.userId = in.readString();
        this.JsonStr = in.readString();
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<JsonStr> CREATOR = new Parcelable.Creator<JsonStr>() {
        public JsonStr createFromParcel(Parcel source) {
            return new JsonStr(source);
        }

        public JsonStr[] newArray(int size) {
            return new JsonStr[size];
        }
    };

    @Generated(hash = 665230318)
    public JsonStr(Long id, String userId, String JsonStr, int type) {
        this.id = id;
        this.userId = userId;
        this.JsonStr = JsonStr;
        this.type = type;
    }
}
