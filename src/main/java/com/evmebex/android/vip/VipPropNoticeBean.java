/*
 * Describes a VIP (nobility) prop notice: type and level as strings, a jump target and a list of
 * prop images. Gson fills every field by its field name, since none is annotated. In the parcel
 * layout the list comes before the scheme, the reverse of the declaration order, so writeToParcel
 * and the Parcel constructor must keep that order together.
 */
package com.evmebex.android.vip;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

//vip(贵族)道具通知
public class VipPropNoticeBean implements Parcelable {
    /**
     * 道具type 1：vip(贵族)道具
     */
    public String type;

    /**
     * 道具level:1起码两个档次
     */
    public String level;

    /**
     * 道具跳转
     */
    public VipPropScheme scheme;

    /**
     * 道具图片
     */
    public List<VipProp> list;


    public String getLevel() {
        return level;
    }

    public List<VipProp> getList() {
        return list;
    }

    public VipPropScheme getScheme() {
        return scheme;
    }

    public String getType() {
        return type;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setList(List<VipProp> list) {
        this.list = list;
    }

    public void setScheme(VipPropScheme scheme) {
        this.scheme = scheme;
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
        dest.writeString(this.level);
        // The list goes before the scheme; reading them in declaration order instead would misread
        // both values.
        dest.writeTypedList(this.list);
        dest.writeParcelable(this.scheme, flags);
    }

    public VipPropNoticeBean() {
    }

    public VipPropNoticeBean(Parcel in) {
        this.type = in.readString();
        this.level = in.readString();
        // VipProp.CREATOR rebuilds each element; a list written as null comes back as null.
        this.list = in.createTypedArrayList(VipProp.CREATOR);
        // Reads the nested scheme with VipPropScheme's class loader; the result is null if null
        // was written.
        this.scheme = in.readParcelable(VipPropScheme.class.getClassLoader());
    }

    public static final Creator<VipPropNoticeBean> CREATOR = new Creator<VipPropNoticeBean>() {
        @Override
        public VipPropNoticeBean createFromParcel(Parcel source) {
            return new VipPropNoticeBean(source);
        }

        @Override
        public VipPropNoticeBean[] newArray(int size) {
            return new VipPropNoticeBean[size];
        }
    };
}
