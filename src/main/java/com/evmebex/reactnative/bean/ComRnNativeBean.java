/*
 * Carries an action string and a params string as one Parcelable value, flattened by writeToParcel
 * and rebuilt by the Parcel constructor through CREATOR.
 */
package com.evmebex.reactnative.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ComRnNativeBean implements Parcelable {
    public String action;
    public String params;

    /**
     * Android looks up this static CREATOR field to unparcel the type, and it delegates to the
     * Parcel constructor below.
     */
    public static final Parcelable.Creator<ComRnNativeBean> CREATOR = new Parcelable.Creator<ComRnNativeBean>() {
        @Override
        public ComRnNativeBean createFromParcel(Parcel source) {
            return new ComRnNativeBean(source);
        }

        @Override
        public ComRnNativeBean[] newArray(int size) {
            return new ComRnNativeBean[size];
        }
    };

    public ComRnNativeBean() {
    }

    public String getAction() {
        return action;
    }

    public String getParams() {
        return params;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setParams(String params) {
        this.params = params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Action is written before params, and the Parcel constructor must read them in that same
        // order.
        dest.writeString(this.action);
        dest.writeString(this.params);
    }

    public ComRnNativeBean(Parcel in) {
        this.action = in.readString();
        this.params = in.readString();
    }

}
