package com.evmebex.android.me.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describes a gift with a name, a scope string, an integer gou_liang value and an image string,
 * and is parcelable for passing between Android components.
 */
public class GiftInfoEntity implements Parcelable {
    public String name;
    public String scope;
    public int gou_liang;
    public String img;

    public int getGou_liang() {
        return gou_liang;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getScope() {
        return scope;
    }

    public void setGou_liang(int gou_liang) {
        this.gou_liang = gou_liang;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.scope);
        dest.writeInt(this.gou_liang);
        dest.writeString(this.img);
    }

    public GiftInfoEntity() {
    }

    public GiftInfoEntity(Parcel in) {
        this.name = in.readString();
        this.scope = in.readString();
        this.gou_liang = in.readInt();
        this.img = in.readString();
    }

    /**
     * Lets Parcel code rebuild instances and arrays through the Parcel constructor.
     */
    public static final Parcelable.Creator<GiftInfoEntity> CREATOR = new Parcelable.Creator<GiftInfoEntity>() {
        @Override
        public GiftInfoEntity createFromParcel(Parcel source) {
            return new GiftInfoEntity(source);
        }

        @Override
        public GiftInfoEntity[] newArray(int size) {
            return new GiftInfoEntity[size];
        }
    };
}
