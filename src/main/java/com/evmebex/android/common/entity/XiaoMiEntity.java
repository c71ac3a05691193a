/*
 * Carries a result string, a description and a UserInfoEntity payload, and flattens them into an
 * Android Parcel so the whole object can be passed between components. The Parcel constructor
 * rebuilds it by reading the same three values back in the same order.
 */
package com.evmebex.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class XiaoMiEntity implements Parcelable {

    /**
     * result and description start as empty strings, so a freshly built instance returns "" from
     * its getters rather than null.
     */
    public String result = "";
    public String description = "";
    public UserInfoEntity data = null;

    /**
     * @return the result
     */
    public String getResult() {
        return result;
    }

    /**
     * @param result the result to set
     */
    public void setResult(String result) {
        this.result = result;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return the data
     */
    public UserInfoEntity getData() {
        return data;
    }

    /**
     * @param data the data to set
     */
    public void setData(UserInfoEntity data) {
        this.data = data;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is result, description, data. The Parcel constructor reads in exactly this
        // order, so any new field must be added at the same position in both.
        dest.writeString(this.result);
        dest.writeString(this.description);
        dest.writeParcelable(this.data, flags);
    }

    public XiaoMiEntity() {
    }

    public XiaoMiEntity(Parcel in) {
        this.result = in.readString();
        this.description = in.readString();
        // A data value that was null when written comes back as null here.
        this.data = in.readParcelable(UserInfoEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<XiaoMiEntity> CREATOR = new Parcelable.Creator<XiaoMiEntity>() {
        @Override
        public XiaoMiEntity createFromParcel(Parcel source) {
            return new XiaoMiEntity(source);
        }

        @Override
        public XiaoMiEntity[] newArray(int size) {
            return new XiaoMiEntity[size];
        }
    };
}
