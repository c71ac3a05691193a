/*
 * Wraps a prop notice with its system notice type: a type string and a nested VipPropNoticeBean as
 * data. Gson maps both fields by their names. Parcelling writes the type and then the data as a
 * nested Parcelable, and the Parcel constructor reads them in that order through
 * VipPropNoticeBean's class loader.
 */
package com.evmebex.android.vip;

import android.os.Parcel;
import android.os.Parcelable;

public class VipPropNoticeCmdBean implements Parcelable {

    /**
     * 贵族道具的系统通知类型
     */
    public String type;

    /**
     * 贵族道具的数据
     */
    public VipPropNoticeBean data;


    public VipPropNoticeBean getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    public void setData(VipPropNoticeBean data) {
        this.data = data;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        // writeParcelable stores the class name with the data, so null data comes back as null.
        dest.writeParcelable(this.data, flags);
    }

    public VipPropNoticeCmdBean() {
    }

    public VipPropNoticeCmdBean(Parcel in) {
        this.type = in.readString();
        this.data = in.readParcelable(VipPropNoticeBean.class.getClassLoader());
    }

    public static final Creator<VipPropNoticeCmdBean> CREATOR = new Creator<VipPropNoticeCmdBean>() {
        @Override
        public VipPropNoticeCmdBean createFromParcel(Parcel source) {
            return new VipPropNoticeCmdBean(source);
        }

        @Override
        public VipPropNoticeCmdBean[] newArray(int size) {
            return new VipPropNoticeCmdBean[size];
        }
    };
}
