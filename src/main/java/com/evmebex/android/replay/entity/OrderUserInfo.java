/*
 * Carries a user's id and name with two integer counters and lets Android move it between
 * components as a Parcelable; writeToParcel and the Parcel constructor, reached through CREATOR,
 * must walk the fields in the same sequence.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderUserInfo implements Parcelable{

    public int orders_num;
    public int update_time;
    public String user_id;
    public String user_name;

    public static final Creator<OrderUserInfo> CREATOR = new Creator<OrderUserInfo>() {
        @Override
        public OrderUserInfo createFromParcel(Parcel in) {
            return new OrderUserInfo(in);
        }

        @Override
        public OrderUserInfo[] newArray(int size) {
            return new OrderUserInfo[size];
        }
    };

    public int getOrders_num() {
        return orders_num;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setOrders_num(int orders_num) {
        this.orders_num = orders_num;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public OrderUserInfo() {
    }

    /**
     * The write order here (user_id, user_name, update_time, orders_num) differs from the field
     * declarations and is the one the Parcel constructor has to follow; a null string comes back
     * as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.user_id);
        dest.writeString(this.user_name);
        dest.writeInt(this.update_time);
        dest.writeInt(this.orders_num);
    }

    /**
     * Reads in the writer's order; swapping the two int reads would not fail but would silently
     * exchange update_time and orders_num, since both are plain ints.
     */
    public OrderUserInfo(Parcel in) {
        this.user_id = in.readString();
        this.user_name = in.readString();
        this.update_time = in.readInt();
        this.orders_num = in.readInt();
    }
}
