/*
 * Holds a single schema string and lets it travel by Parcel. The constructor reads back exactly
 * the one string that writeToParcel writes, so adding a field means changing both methods in the
 * same order.
 */
package com.evmebex.android.relogins.recommend;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.retrofit.RichHttpResult;

public class SeletThemeBean extends RichHttpResult implements Parcelable {

    public String schema;

    public SeletThemeBean(Parcel in) {
        this.schema = in.readString();
    }

    public static final Creator<SeletThemeBean> CREATOR = new Creator<SeletThemeBean>() {
        @Override
        public SeletThemeBean createFromParcel(Parcel in) {
            return new SeletThemeBean(in);
        }

        @Override
        public SeletThemeBean[] newArray(int size) {
            return new SeletThemeBean[size];
        }
    };

    public String getSchema() {
        return schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(schema);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
