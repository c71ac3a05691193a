/*
 * Holds the data needed before creating a red packet: the sender's balance and identity, a
 * description, a gift lottery flag, and a list of packet modes that each carry specifications.
 * Parceling writes the RichHttpResult part first, then this class's fields in an order that
 * differs from their declarations. The Parcel constructor repeats that exact order, so a new field
 * has to go at the same position in both methods.
 */
package com.evmebex.android.redpacket.bean.v2;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.retrofit.RichHttpResult;

import java.util.ArrayList;

public class PrepareRedPacketEntity extends RichHttpResult implements Parcelable {

    public long balance;
    public String desc;
    public long owner_id;
    public String owner_name;
    /**
     * Each element is one packet mode; a null list stays null across parceling because
     * writeTypedList writes -1 for it.
     */
    public ArrayList<PrepareRedPacketSpecificationBean> list;
    public boolean show_gift_lottery;

    public long getBalance() {
        return balance;
    }

    public String getDesc() {
        return desc;
    }

    public ArrayList<PrepareRedPacketSpecificationBean> getList() {
        return list;
    }

    public long getOwner_id() {
        return owner_id;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public boolean isShow_gift_lottery() {
        return show_gift_lottery;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setList(ArrayList<PrepareRedPacketSpecificationBean> list) {
        this.list = list;
    }

    public void setOwner_id(long owner_id) {
        this.owner_id = owner_id;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public void setShow_gift_lottery(boolean show_gift_lottery) {
        this.show_gift_lottery = show_gift_lottery;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.desc);
        dest.writeLong(this.owner_id);
        dest.writeString(this.owner_name);
        dest.writeLong(this.balance);
        dest.writeTypedList(this.list);
        // The flag is stored as a single byte, 1 for true and 0 for false, and the constructor
        // below decodes it.
        dest.writeByte(this.show_gift_lottery ? (byte) 1 : (byte) 0);
    }

    public PrepareRedPacketEntity() {
    }

    public PrepareRedPacketEntity(Parcel in) {
        super(in);
        this.desc = in.readString();
        this.owner_id = in.readLong();
        this.owner_name = in.readString();
        // balance is read after owner_name because it was written there; reading the fields in
        // declaration order would shift every value after desc.
        this.balance = in.readLong();
        this.list = in.createTypedArrayList(PrepareRedPacketSpecificationBean.CREATOR);
        // Any non-zero byte reads back as true, so the 1 written for true restores true.
        this.show_gift_lottery = in.readByte() != 0;
    }

    public static final Creator<PrepareRedPacketEntity> CREATOR = new Creator<PrepareRedPacketEntity>() {
        @Override
        public PrepareRedPacketEntity createFromParcel(Parcel source) {
            return new PrepareRedPacketEntity(source);
        }

        @Override
        public PrepareRedPacketEntity[] newArray(int size) {
            return new PrepareRedPacketEntity[size];
        }
    };
}
