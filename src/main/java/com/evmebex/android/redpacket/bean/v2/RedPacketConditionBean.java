/*
 * Represents one selectable condition for a red packet, with an id, a name, a luck flag and a
 * selection flag. It implements Parcelable so it can be passed between components. It also
 * implements MultiItemEntity, so a multi-type list adapter from the BaseRecyclerViewAdapterHelper
 * library can tell lucky and non-lucky rows apart through getItemType.
 */
package com.evmebex.android.redpacket.bean.v2;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RedPacketConditionBean implements Parcelable, MultiItemEntity {

    public long id;
    public boolean isLuck;
    public boolean isSelect;
    public String name;

    public long getId() {
        return id;
    }

    /**
     * @return 获取条目的数据类型
     */
    @Override
    public int getItemType() {
        // Example: a condition with isLuck true reports type 1, and any other condition reports
        // type 2. An adapter compares against these values when it picks a row layout.
        return isLuck ? 1 : 2;
    }

    public String getName() {
        return name;
    }

    public boolean isLuck() {
        return isLuck;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLuck(boolean luck) {
        isLuck = luck;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        // Both flags are stored as bytes, luck first and then select, and the constructor reads
        // them in the same order; changing the order on only one side would swap the two flags.
        dest.writeByte(this.isLuck ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public RedPacketConditionBean() {
    }

    public RedPacketConditionBean(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.isLuck = in.readByte() != 0;
        this.isSelect = in.readByte() != 0;
    }

    public static final Creator<RedPacketConditionBean> CREATOR = new Creator<RedPacketConditionBean>() {
        @Override
        public RedPacketConditionBean createFromParcel(Parcel source) {
            return new RedPacketConditionBean(source);
        }

        @Override
        public RedPacketConditionBean[] newArray(int size) {
            return new RedPacketConditionBean[size];
        }
    };
}
