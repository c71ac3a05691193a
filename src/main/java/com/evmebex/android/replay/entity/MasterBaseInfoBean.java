/*
 * Four int counters (monthly income, total income, accept count and comment count) with getters,
 * setters and Parcel support. All four are written and read as ints in declaration order. CREATOR
 * rebuilds an instance through the Parcel constructor.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MasterBaseInfoBean implements Parcelable {

    /**
     * Plain int with no scale applied here. The class does no range checks, and values beyond
     * Integer.MAX_VALUE cannot be held.
     */
    public int month_income;
    public int total_income;
    public int accept_num;
    public int comment_num;

    public int getAccept_num() {
        return accept_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public int getMonth_income() {
        return month_income;
    }

    public int getTotal_income() {
        return total_income;
    }

    public void setAccept_num(int accept_num) {
        this.accept_num = accept_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public void setMonth_income(int month_income) {
        this.month_income = month_income;
    }

    public void setTotal_income(int total_income) {
        this.total_income = total_income;
    }

    /**
     * Leaves all four counters at 0.
     */
    public MasterBaseInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All four fields are ints, so a misordered read raises no error. Swapping month_income
        // and total_income in only one method would silently exchange them: 120 and 3400 would
        // come back as 3400 and 120.
        dest.writeInt(this.month_income);
        dest.writeInt(this.total_income);
        dest.writeInt(this.accept_num);
        dest.writeInt(this.comment_num);
    }

    public MasterBaseInfoBean(Parcel in) {
        this.month_income = in.readInt();
        this.total_income = in.readInt();
        this.accept_num = in.readInt();
        this.comment_num = in.readInt();
    }

    public static final Creator<MasterBaseInfoBean> CREATOR = new Creator<MasterBaseInfoBean>() {
        @Override
        public MasterBaseInfoBean createFromParcel(Parcel source) {
            return new MasterBaseInfoBean(source);
        }

        @Override
        public MasterBaseInfoBean[] newArray(int size) {
            return new MasterBaseInfoBean[size];
        }
    };
}
