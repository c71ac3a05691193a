/*
 * Describes one red-packet size choice (id, name, amount, lucky or plain, selected or not) for a
 * list that shows lucky and plain choices with different row layouts. Writing to and reading from
 * a Parcel follow the same field order: id, name, total, isLuck, isSelect. The two booleans travel
 * as single bytes, 1 for true and 0 for false.
 */
package com.evmebex.android.redpacket.bean.v2;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RedPacketSpecificationBean implements Parcelable, MultiItemEntity {

    public long id; //规格id
    public String name; //规格名字
    public long total; //规格大小（美分）
    public boolean isLuck; //是否拼手气红包
    /**
     * Selection state of this choice; it is parcelled with the other fields, so a selection
     * survives being passed inside a Bundle.
     */
    public boolean isSelect;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getTotal() {
        return total;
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

    public void setTotal(long total) {
        this.total = total;
    }

    public RedPacketSpecificationBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeLong(this.total);
        dest.writeByte(this.isLuck ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public RedPacketSpecificationBean(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.total = in.readLong();
        // Any non-zero byte reads back as true, which matches the 1 or 0 that writeToParcel
        // writes.
        this.isLuck = in.readByte() != 0;
        this.isSelect = in.readByte() != 0;
    }

    public static final Creator<RedPacketSpecificationBean> CREATOR = new Creator<RedPacketSpecificationBean>() {
        @Override
        public RedPacketSpecificationBean createFromParcel(Parcel source) {
            return new RedPacketSpecificationBean(source);
        }

        @Override
        public RedPacketSpecificationBean[] newArray(int size) {
            return new RedPacketSpecificationBean[size];
        }
    };

    @Override
    public int getItemType() {
        // The adapter uses this to pick the row layout, so a spec with isLuck true gets type 1 and
        // every other spec gets type 2.
        return isLuck ? 1 : 2; //1:拼手气 2:普通
    }
}
