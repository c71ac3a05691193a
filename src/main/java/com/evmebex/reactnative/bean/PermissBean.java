/*
 * Holds a permission name with an int results code, plus a state and an id that live only in
 * memory. writeToParcel and the Parcel constructor move just permission and results, in that
 * order.
 */
package com.evmebex.reactnative.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PermissBean implements Parcelable {
    public int results;

    /**
     * State has no parcel slot, so a copy rebuilt from a Parcel has state and openEfficacyId at 0.
     */
    public int state ;
    public String permission;
    public long openEfficacyId ;//权限id


    public static final Parcelable.Creator<PermissBean> CREATOR = new Parcelable.Creator<PermissBean>() {
        @Override
        public PermissBean createFromParcel(Parcel source) {
            return new PermissBean(source);
        }

        @Override
        public PermissBean[] newArray(int size) {
            return new PermissBean[size];
        }
    };

    public PermissBean() {
    }

    public long getOpenEfficacyId() {
        return openEfficacyId;
    }

    public String getPermission() {
        return permission;
    }

    public int getResults() {
        return results;
    }

    public int getState() {
        return state;
    }

    public void setOpenEfficacyId(long openEfficacyId) {
        this.openEfficacyId = openEfficacyId;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public void setResults(int results) {
        this.results = results;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The string goes before the int, and the constructor below reads them in the same order.
        // Any field added here must be added there at the same position.
        dest.writeString(this.permission);
        dest.writeInt(this.results);
    }

    public PermissBean(Parcel in) {
        this.permission = in.readString();
        this.results = in.readInt();
    }
}
