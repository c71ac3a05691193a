/*
 * Holds one user's result for a red packet: whether it was claimed, the amount received and the
 * currency unit. It is parcelled as status, award, unit. The Parcel constructor must read them
 * back in exactly that order, since Parcel data carries no field names.
 */
package com.evmebex.android.redpacket.bean.v2;

import android.os.Parcel;
import android.os.Parcelable;

public class RedPacketUserBean implements Parcelable {

    public int status; //是否领取 0否1是
    public long award; // 领取到的金额，单位美分
    public String unit; // 币种

    public long getAward() {
        return award;
    }

    public int getStatus() {
        return status;
    }

    public String getUnit() {
        return unit;
    }

    public void setAward(long award) {
        this.award = award;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public RedPacketUserBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeLong(this.award);
        dest.writeString(this.unit);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; a null unit written by writeString
     * reads back as null.
     */
    public RedPacketUserBean(Parcel in) {
        this.status = in.readInt();
        this.award = in.readLong();
        this.unit = in.readString();
    }

    public static final Parcelable.Creator<RedPacketUserBean> CREATOR = new Parcelable.Creator<RedPacketUserBean>() {
        @Override
        public RedPacketUserBean createFromParcel(Parcel source) {
            return new RedPacketUserBean(source);
        }

        @Override
        public RedPacketUserBean[] newArray(int size) {
            return new RedPacketUserBean[size];
        }
    };
}
