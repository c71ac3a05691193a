/*
 * Holds the resource part of a VIP user: the radio fan level from f_level, and the nested nobility
 * and decoration info from the nobility and decorates keys. VipBean uses the same keys for these
 * fields. The bean is a Parcelable that writes the int first and then the two nested Parcelables,
 * and the Parcel constructor reads them back in that order.
 */
package com.evmebex.android.vip;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

//vip用户信息资源信息
public class VipRealBean implements Parcelable {

    /**
     * 在群聊中，来自电台模块的粉丝等级
     */
    @SerializedName("f_level")
    public int fansLevel4ChatRoomRadio;


    /**
     * The two nested objects have getters and setters, while fansLevel4ChatRoomRadio is only read
     * and written directly as a public field.
     */
    @SerializedName("nobility")
    public NobilityInfo nobilityInfo;

    @SerializedName("decorates")
    public DecorateInfo decorateInfo;

    public DecorateInfo getDecorateInfo() {
        return decorateInfo;
    }

    public NobilityInfo getNobilityInfo() {
        return nobilityInfo;
    }

    public void setDecorateInfo(DecorateInfo decorateInfo) {
        this.decorateInfo = decorateInfo;
    }

    public void setNobilityInfo(NobilityInfo nobilityInfo) {
        this.nobilityInfo = nobilityInfo;
    }

    public VipRealBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is int, nobility, decoration; the Parcel constructor depends on it.
        dest.writeInt(this.fansLevel4ChatRoomRadio);
        dest.writeParcelable(this.nobilityInfo, flags);
        dest.writeParcelable(this.decorateInfo, flags);
    }

    public VipRealBean(Parcel in) {
        this.fansLevel4ChatRoomRadio = in.readInt();
        // Each nested read passes that type's class loader so that the stored class name resolves;
        // a value written as null is read back as null.
        this.nobilityInfo = in.readParcelable(NobilityInfo.class.getClassLoader());
        this.decorateInfo = in.readParcelable(DecorateInfo.class.getClassLoader());
    }

    public static final Creator<VipRealBean> CREATOR = new Creator<VipRealBean>() {
        @Override
        public VipRealBean createFromParcel(Parcel source) {
            return new VipRealBean(source);
        }

        @Override
        public VipRealBean[] newArray(int size) {
            return new VipRealBean[size];
        }
    };
}
