/*
 * Wraps a server reply, through RichHttpResult, that carries the red packet config and a deac
 * string, and can travel in a Parcel. Only config and deac are written by writeToParcel. Fields
 * that come from RichHttpResult are not written there and are absent after a Parcel round trip.
 */
package com.evmebex.android.redpacket.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.retrofit.RichHttpResult;

public class RedPacketConfigBean extends RichHttpResult implements Parcelable {

    public RedPacketConfigDataBean config;
    public String deac;

    public RedPacketConfigDataBean getConfig() {
        return config;
    }

    public String getDeac() {
        return deac;
    }

    public void setConfig(RedPacketConfigDataBean config) {
        this.config = config;
    }

    public void setDeac(String deac) {
        this.deac = deac;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested config is written as its own Parcelable. A null config is written as null and
        // read back as null.
        dest.writeParcelable(this.config, flags);
        dest.writeString(this.deac);
    }

    public RedPacketConfigBean() {
    }

    public RedPacketConfigBean(Parcel in) {
        // Uses RedPacketConfigDataBean's class loader so the nested object can be found, then
        // reads deac in the order it was written.
        this.config = in.readParcelable(RedPacketConfigDataBean.class.getClassLoader());
        this.deac = in.readString();
    }

    public static final Creator<RedPacketConfigBean> CREATOR = new Creator<RedPacketConfigBean>() {
        @Override
        public RedPacketConfigBean createFromParcel(Parcel source) {
            return new RedPacketConfigBean(source);
        }

        @Override
        public RedPacketConfigBean[] newArray(int size) {
            return new RedPacketConfigBean[size];
        }
    };
}
