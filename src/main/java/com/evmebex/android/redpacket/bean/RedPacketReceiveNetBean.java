/*
 * Holds a response with a description, a list of received entries and a packet info object, and
 * flattens them into a Parcel so the object can pass between Android components. writeToParcel and
 * the Parcel constructor must handle the three fields in the same order: the string, then the
 * typed list, then the nested Parcelable.
 */
package com.evmebex.android.redpacket.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.retrofit.RichHttpResult;
import com.evmebex.android.redpacket.RedPacketInfoBean;

import java.util.List;

public class RedPacketReceiveNetBean extends RichHttpResult implements Parcelable {
    public String desc;
    public List<RedPacketReceiveItemBean> receive_list;
    public RedPacketInfoBean red_package;

    public RedPacketReceiveNetBean() {}

    public String getDesc() {
        return desc;
    }

    public List<RedPacketReceiveItemBean> getReceive_list() {
        return receive_list;
    }

    public RedPacketInfoBean getRed_package() {
        return red_package;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setReceive_list(List<RedPacketReceiveItemBean> receive_list) {
        this.receive_list = receive_list;
    }

    public void setRed_package(RedPacketInfoBean red_package) {
        this.red_package = red_package;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.desc);
        // writeTypedList writes each entry through that entry's own writeToParcel; a null list is
        // written as length -1 and comes back as null from createTypedArrayList.
        dest.writeTypedList(this.receive_list);
        dest.writeParcelable(this.red_package, flags);
    }

    public RedPacketReceiveNetBean(Parcel in) {
        this.desc = in.readString();
        // Each item is rebuilt with RedPacketReceiveItemBean.CREATOR, so that class must read its
        // fields in the order it writes them.
        this.receive_list = in.createTypedArrayList(RedPacketReceiveItemBean.CREATOR);
        // The class loader lets readParcelable find RedPacketInfoBean's CREATOR from the class
        // name stored in the Parcel.
        this.red_package = in.readParcelable(RedPacketInfoBean.class.getClassLoader());
    }

    /**
     * Android calls this to rebuild instances and arrays when reading this type from a Parcel or
     * Bundle.
     */
    public static final Parcelable.Creator<RedPacketReceiveNetBean> CREATOR = new Parcelable.Creator<RedPacketReceiveNetBean>() {
        @Override
        public RedPacketReceiveNetBean createFromParcel(Parcel source) {
            return new RedPacketReceiveNetBean(source);
        }

        @Override
        public RedPacketReceiveNetBean[] newArray(int size) {
            return new RedPacketReceiveNetBean[size];
        }
    };
}
