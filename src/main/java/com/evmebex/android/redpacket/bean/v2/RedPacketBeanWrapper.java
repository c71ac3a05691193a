/*
 * Pairs a RedPacketBean with context about its source: an integer origin code, a room id and a
 * receive time. It parcels the three plain fields first and the nested packet last, and the Parcel
 * constructor reads them in that order. The whole packet, including its user map, therefore
 * travels with the wrapper.
 */
package com.evmebex.android.redpacket.bean.v2;

import android.os.Parcel;
import android.os.Parcelable;

public class RedPacketBeanWrapper implements Parcelable {
    /**
     * This class gives the code no fixed set of values; it only stores and parcels it.
     */
    public int fromWhere;
    public long room_id;
    public long receiver_time;
    public RedPacketBean redPacketBean;

    public int getFromWhere() {
        return fromWhere;
    }

    public long getReceiver_time() {
        return receiver_time;
    }

    public RedPacketBean getRedPacketBean() {
        return redPacketBean;
    }

    public long getRoom_id() {
        return room_id;
    }

    public void setFromWhere(int fromWhere) {
        this.fromWhere = fromWhere;
    }

    public void setReceiver_time(long receiver_time) {
        this.receiver_time = receiver_time;
    }

    public void setRedPacketBean(RedPacketBean redPacketBean) {
        this.redPacketBean = redPacketBean;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.fromWhere);
        dest.writeLong(this.room_id);
        dest.writeLong(this.receiver_time);
        // The nested bean is written with its class name, so a null packet is written and read
        // back as null without disturbing the fields before it.
        dest.writeParcelable(this.redPacketBean, flags);
    }

    public RedPacketBeanWrapper() {
    }

    public RedPacketBeanWrapper(Parcel in) {
        this.fromWhere = in.readInt();
        this.room_id = in.readLong();
        this.receiver_time = in.readLong();
        // RedPacketBean's class loader lets the stored class name resolve to its CREATOR.
        this.redPacketBean = in.readParcelable(RedPacketBean.class.getClassLoader());
    }

    public static final Creator<RedPacketBeanWrapper> CREATOR = new Creator<RedPacketBeanWrapper>() {
        @Override
        public RedPacketBeanWrapper createFromParcel(Parcel source) {
            return new RedPacketBeanWrapper(source);
        }

        @Override
        public RedPacketBeanWrapper[] newArray(int size) {
            return new RedPacketBeanWrapper[size];
        }
    };
}
