/*
 * Wraps a server reply that carries a description and a list of RedPacketInfoBean, and can travel
 * in a Parcel. Fields from RichHttpResult are not written by writeToParcel, so only desc and list
 * survive a Parcel round trip.
 */
package com.evmebex.android.redpacket.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.retrofit.RichHttpResult;
import com.evmebex.android.redpacket.RedPacketInfoBean;

import java.util.List;

public class RedPacketListItemBean extends RichHttpResult implements Parcelable {
    public String desc;
    public List<RedPacketInfoBean> list;

    public String getDesc() {
        return desc;
    }

    public List<RedPacketInfoBean> getList() {
        return list;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setList(List<RedPacketInfoBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.desc);
        // Writes the list size, then each element. A null list is written as size -1, and
        // createTypedArrayList turns that back into null rather than an empty list.
        dest.writeTypedList(this.list);
    }

    public RedPacketListItemBean() {
    }

    public RedPacketListItemBean(Parcel in) {
        this.desc = in.readString();
        // Rebuilds each element through RedPacketInfoBean.CREATOR, so that class must stay
        // Parcelable with a matching CREATOR.
        this.list = in.createTypedArrayList(RedPacketInfoBean.CREATOR);
    }

    public static final Parcelable.Creator<RedPacketListItemBean> CREATOR = new Parcelable.Creator<RedPacketListItemBean>() {
        @Override
        public RedPacketListItemBean createFromParcel(Parcel source) {
            return new RedPacketListItemBean(source);
        }

        @Override
        public RedPacketListItemBean[] newArray(int size) {
            return new RedPacketListItemBean[size];
        }
    };
}
