/*
 * Flat, storable form of a master's info. It has the same status, level_jump and count fields as
 * MasterInfoBean, but holds income and order_settings as plain strings, and adds an _id key and
 * the owning user_id. The full constructor sets all eight fields in one call; the other way to
 * fill it is the no-argument constructor plus the setters. It is also Parcelable, and
 * writeToParcel and the Parcel constructor share one field order that must stay in step.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MasterInfoEntity implements Parcelable {

    /**
     * Boxed Long, so an entity that has no id yet can hold null; the Parcel code writes a presence
     * byte to carry that.
     */
    public Long _id;
    public int status;
    public String income;
    public String order_settings;
    public String level_jump;
    public int accept_num;
    public int comment_num;
    public String user_id;

    public MasterInfoEntity() {
    }

    public MasterInfoEntity(Long _id, int status, String income, String order_settings, String level_jump, int accept_num, int comment_num, String user_id) {
        this._id = _id;
        this.status = status;
        this.income = income;
        this.order_settings = order_settings;
        this.level_jump = level_jump;
        this.accept_num = accept_num;
        this.comment_num = comment_num;
        this.user_id = user_id;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setOrder_settings(String order_settings) {
        this.order_settings = order_settings;
    }

    public void setLevel_jump(String level_jump) {
        this.level_jump = level_jump;
    }

    public void setAccept_num(int accept_num) {
        this.accept_num = accept_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getStatus() {
        return status;
    }

    public String getIncome() {
        return income;
    }

    public String getOrder_settings() {
        return order_settings;
    }

    public String getLevel_jump() {
        return level_jump;
    }

    public int getAccept_num() {
        return accept_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public String getUser_id() {
        return user_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel has no nullable long, so a marker byte goes first: 0 means null with nothing
        // after it, and 1 means a long follows. For _id = 42 the Parcel gets marker 1 then 42; for
        // null it gets only marker 0.
        if (this._id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this._id);
        }
        dest.writeInt(this.status);
        dest.writeString(this.income);
        dest.writeString(this.order_settings);
        dest.writeString(this.level_jump);
        dest.writeInt(this.accept_num);
        dest.writeInt(this.comment_num);
        dest.writeString(this.user_id);
    }

    public MasterInfoEntity(Parcel in) {
        // Any nonzero marker counts as present. The marker must be consumed before the long, or
        // status and every later field would shift.
        if (in.readByte() == 0) {
            this._id = null;
        } else {
            this._id = in.readLong();
        }
        this.status = in.readInt();
        this.income = in.readString();
        this.order_settings = in.readString();
        this.level_jump = in.readString();
        this.accept_num = in.readInt();
        this.comment_num = in.readInt();
        this.user_id = in.readString();
    }

    public static final Creator<MasterInfoEntity> CREATOR = new Creator<MasterInfoEntity>() {
        @Override
        public MasterInfoEntity createFromParcel(Parcel source) {
            return new MasterInfoEntity(source);
        }

        @Override
        public MasterInfoEntity[] newArray(int size) {
            return new MasterInfoEntity[size];
        }
    };
}
