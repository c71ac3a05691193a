/*
 * Pairs one group's details with an int role_type and makes the pair Parcelable, with the group
 * model nested inside its parcel. writeToParcel puts role_type first and the nested model second,
 * and the Parcel constructor reads them in that order.
 */
package com.evmebex.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class V2QueryUserGroupDetailModel implements Parcelable {
    public V2CreateGroupInfoModel groupinfo;
    /**
     * Starts at -1 until a setter or a parcel read replaces it.
     */
    public int role_type = -1;

    public V2CreateGroupInfoModel getGroupinfo() {
        return groupinfo;
    }

    public int getRole_type() {
        return role_type;
    }

    public void setGroupinfo(V2CreateGroupInfoModel groupinfo) {
        this.groupinfo = groupinfo;
    }

    public void setRole_type(int role_type) {
        this.role_type = role_type;
    }

    public V2QueryUserGroupDetailModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.role_type);
        // writeParcelable records the class name before the nested fields, so a null groupinfo is
        // written as null and reads back as null.
        dest.writeParcelable(this.groupinfo, flags);
    }

    public V2QueryUserGroupDetailModel(Parcel in) {
        this.role_type = in.readInt();
        // The class loader lets readParcelable find V2CreateGroupInfoModel's CREATOR.
        this.groupinfo = in.readParcelable(V2CreateGroupInfoModel.class.getClassLoader());
    }

    public static final Creator<V2QueryUserGroupDetailModel> CREATOR = new Creator<V2QueryUserGroupDetailModel>() {
        @Override
        public V2QueryUserGroupDetailModel createFromParcel(Parcel source) {
            return new V2QueryUserGroupDetailModel(source);
        }

        @Override
        public V2QueryUserGroupDetailModel[] newArray(int size) {
            return new V2QueryUserGroupDetailModel[size];
        }
    };
}
