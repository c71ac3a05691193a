/*
 * Carries an order's remaining time, status, grab count and target, and parcels them as three ints
 * followed by one string. The Parcel constructor reads in the same order writeToParcel writes. The
 * no-argument constructor leaves every int at 0 and target null, ready for JSON parsing or
 * setters.
 */
package com.evmebex.android.quick.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CmdHasGodOrderBean implements Parcelable{

    public int surplus; //剩余时间
    public int status;  //指令单状态
    /**
     * Gson accepts either grab_gods_count or grabGodsCount when reading; when writing, it uses
     * grab_gods_count.
     */
    @SerializedName(value = "grab_gods_count", alternate = "grabGodsCount")
    public int grab_gods_count; //抢单人数
    public String target; //指令单对象

    public CmdHasGodOrderBean() {
    }

    /**
     * Must mirror writeToParcel: surplus, status, grab_gods_count, then target.
     */
    public CmdHasGodOrderBean(Parcel in) {
        surplus = in.readInt();
        status = in.readInt();
        grab_gods_count = in.readInt();
        target = in.readString();
    }

    public static final Creator<CmdHasGodOrderBean> CREATOR = new Creator<CmdHasGodOrderBean>() {
        @Override
        public CmdHasGodOrderBean createFromParcel(Parcel in) {
            return new CmdHasGodOrderBean(in);
        }

        @Override
        public CmdHasGodOrderBean[] newArray(int size) {
            return new CmdHasGodOrderBean[size];
        }
    };

    public int getGrab_gods_count() {
        return grab_gods_count;
    }

    public int getStatus() {
        return status;
    }

    public int getSurplus() {
        return surplus;
    }

    public String getTarget() {
        return target;
    }

    public void setGrab_gods_count(int grab_gods_count) {
        this.grab_gods_count = grab_gods_count;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field here requires a read at the same position in the Parcel constructor.
        dest.writeInt(surplus);
        dest.writeInt(status);
        dest.writeInt(grab_gods_count);
        dest.writeString(target);
    }

}
