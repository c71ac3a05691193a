/*
 * Describes one red packet mode: a name, an integer type, its available specifications and its
 * selectable conditions. It is parceled as an element of PrepareRedPacketEntity's list. Its
 * writeToParcel and Parcel constructor keep the same order: name, type, specs, then conditions.
 */
package com.evmebex.android.redpacket.bean.v2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 红包模式，规格实体类
 */
public class PrepareRedPacketSpecificationBean implements Parcelable {
    public String name;
    public int type;
    /**
     * Each element is written by RedPacketSpecificationBean's own Parcelable code, so that class
     * decides how a spec is encoded.
     */
    public ArrayList<RedPacketSpecificationBean> specs;
    /**
     * Each condition carries its own selection flag, and that flag is parceled too, so a chosen
     * condition is still chosen after the mode passes through a Parcel.
     */
    public ArrayList<RedPacketConditionBean> conditions;

    public ArrayList<RedPacketConditionBean> getConditions() {
        return conditions;
    }

    public String getName() {
        return name;
    }

    public ArrayList<RedPacketSpecificationBean> getSpecs() {
        return specs;
    }

    public int getType() {
        return type;
    }

    public void setConditions(ArrayList<RedPacketConditionBean> conditions) {
        this.conditions = conditions;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSpecs(ArrayList<RedPacketSpecificationBean> specs) {
        this.specs = specs;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeTypedList(this.specs);
        dest.writeTypedList(this.conditions);
    }

    public PrepareRedPacketSpecificationBean() {
    }

    public PrepareRedPacketSpecificationBean(Parcel in) {
        this.name = in.readString();
        this.type = in.readInt();
        // The two lists are read in the order they were written, each with its element's CREATOR;
        // swapping them would try to decode conditions as specifications.
        this.specs = in.createTypedArrayList(RedPacketSpecificationBean.CREATOR);
        this.conditions = in.createTypedArrayList(RedPacketConditionBean.CREATOR);
    }

    public static final Parcelable.Creator<PrepareRedPacketSpecificationBean> CREATOR = new Parcelable.Creator<PrepareRedPacketSpecificationBean>() {
        @Override
        public PrepareRedPacketSpecificationBean createFromParcel(Parcel source) {
            return new PrepareRedPacketSpecificationBean(source);
        }

        @Override
        public PrepareRedPacketSpecificationBean[] newArray(int size) {
            return new PrepareRedPacketSpecificationBean[size];
        }
    };
}
