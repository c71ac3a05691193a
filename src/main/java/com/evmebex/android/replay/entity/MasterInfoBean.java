/*
 * Holds a master's status, level_jump value, income details, accept and comment counts, tip, desc
 * and a list of order settings, and carries them across Android Parcel boundaries. writeToParcel
 * and the Parcel constructor must handle the eight fields in the same order and with matching
 * types, because a Parcel stores no field names. CREATOR is what the framework calls to rebuild an
 * instance. Parceling the nested income and order_settings values relies on MasterBaseInfoBean and
 * OrderSettingBean being Parcelable themselves.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MasterInfoBean implements Parcelable {

    public int status;
    public String level_jump;
    public MasterBaseInfoBean income;
    public int accept_num;
    public int comment_num;
    public String tip;
    public String desc;
    public ArrayList<OrderSettingBean> order_settings;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setLevel_jump(String level_jump) {
        this.level_jump = level_jump;
    }

    public void setIncome(MasterBaseInfoBean income) {
        this.income = income;
    }

    public void setAccept_num(int accept_num) {
        this.accept_num = accept_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public void setOrder_settings(ArrayList<OrderSettingBean> order_settings) {
        this.order_settings = order_settings;
    }

    public int getStatus() {
        return status;
    }

    public String getLevel_jump() {
        return level_jump;
    }

    public MasterBaseInfoBean getIncome() {
        return income;
    }

    public int getAccept_num() {
        return accept_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public ArrayList<OrderSettingBean> getOrder_settings() {
        return order_settings;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format: adding or reordering a field means changing the
        // Parcel constructor the same way, or every later field is read from the wrong bytes.
        dest.writeInt(this.status);
        dest.writeString(this.level_jump);
        // writeParcelable also records the class name, and a null income is written as a null
        // marker that readParcelable turns back into null.
        dest.writeParcelable(this.income, flags);
        dest.writeInt(this.accept_num);
        dest.writeInt(this.comment_num);
        dest.writeString(this.tip);
        dest.writeString(this.desc);
        // A null list is written as a length of -1, which createTypedArrayList turns back into
        // null rather than an empty list.
        dest.writeTypedList(this.order_settings);
    }

    public MasterInfoBean() {
    }

    public MasterInfoBean(Parcel in) {
        this.status = in.readInt();
        this.level_jump = in.readString();
        // The class loader lets the Parcel resolve the class name stored by writeParcelable and
        // reach MasterBaseInfoBean's CREATOR.
        this.income = in.readParcelable(MasterBaseInfoBean.class.getClassLoader());
        this.accept_num = in.readInt();
        this.comment_num = in.readInt();
        this.tip = in.readString();
        this.desc = in.readString();
        this.order_settings = in.createTypedArrayList(OrderSettingBean.CREATOR);
    }

    public static final Creator<MasterInfoBean> CREATOR = new Creator<MasterInfoBean>() {
        @Override
        public MasterInfoBean createFromParcel(Parcel source) {
            return new MasterInfoBean(source);
        }

        @Override
        public MasterInfoBean[] newArray(int size) {
            return new MasterInfoBean[size];
        }
    };
}
