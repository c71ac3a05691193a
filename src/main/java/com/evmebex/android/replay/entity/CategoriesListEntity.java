/*
 * One category item with icon, cid and text, parceled as three strings in that order and nested
 * inside CategoriesEntity lists.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoriesListEntity implements Parcelable {

    public String icon;
    public String cid;
    public String text;

    /**
     * Empty constructor for filling the fields directly.
     */
    public CategoriesListEntity() {
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }




    //接口实现
    public static final Creator<CategoriesListEntity> CREATOR = new Creator<CategoriesListEntity>() {
        public CategoriesListEntity createFromParcel(Parcel in) {
            return new CategoriesListEntity(in);
        }

        public CategoriesListEntity[] newArray(int size) {
            return new CategoriesListEntity[size];
        }
    };

    /**
     * All three fields are strings, so a changed order would not fail on read but would put, for
     * example, the icon into cid.
     */
    public CategoriesListEntity(Parcel in) {
        //顺序和writeToParcel的输出一定要保持一致
        this.icon = in.readString();
        this.cid = in.readString();
        this.text = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeString(cid);
        dest.writeString(text);
    }
}
