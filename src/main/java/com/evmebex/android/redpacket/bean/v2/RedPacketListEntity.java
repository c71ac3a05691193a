/*
 * Holds one page of red packets returned by the server: a total count, a toast message and a list
 * of RedPacketBean items, on top of whatever RichHttpResult already carries. It can be passed
 * through an Android Parcel. writeToParcel lets the superclass write first, then writes total,
 * toast and list, and the Parcel constructor reads them back in that same order. Any new field
 * must therefore be added at the same place in both.
 */
package com.evmebex.android.redpacket.bean.v2;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.retrofit.RichHttpResult;

import java.util.ArrayList;

public class RedPacketListEntity extends RichHttpResult implements Parcelable {

    public int total;
    public String toast;
    public ArrayList<RedPacketBean> list;

    public RedPacketListEntity() {
        super();
    }

    public ArrayList<RedPacketBean> getList() {
        return list;
    }

    public String getToast() {
        return toast;
    }

    public int getTotal() {
        return total;
    }

    public void setList(ArrayList<RedPacketBean> list) {
        this.list = list;
    }

    public void setToast(String toast) {
        this.toast = toast;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.total);
        dest.writeString(this.toast);
        dest.writeTypedList(this.list);
    }

    public RedPacketListEntity(Parcel in) {
        super(in);
        this.total = in.readInt();
        this.toast = in.readString();
        // A null list written by writeTypedList comes back as null here, not as an empty list, so
        // callers of getList still need a null check.
        this.list = in.createTypedArrayList(RedPacketBean.CREATOR);
    }

    public static final Parcelable.Creator<RedPacketListEntity> CREATOR = new Parcelable.Creator<RedPacketListEntity>() {
        @Override
        public RedPacketListEntity createFromParcel(Parcel source) {
            return new RedPacketListEntity(source);
        }

        @Override
        public RedPacketListEntity[] newArray(int size) {
            return new RedPacketListEntity[size];
        }
    };
}
