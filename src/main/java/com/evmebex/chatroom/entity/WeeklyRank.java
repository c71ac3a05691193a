/*
 * Extends RichHttpResult, so the parent's fields travel first in the parcel. After them come one
 * WeeklyRankUser (JSON key current_user) and a list of them (JSON key list). Both reading and
 * writing handle the parent first, so the parent's parcel layout must stay in step with super(in).
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.lib.retrofit.RichHttpResult;

import java.util.List;

public class WeeklyRank extends RichHttpResult implements Parcelable {

    @SerializedName("current_user")
    public WeeklyRankUser curUser;
    @SerializedName("list")
    public List<WeeklyRankUser> weeklyRankUserList;

    /**
     * Empty constructor for building an instance directly. Both fields stay null until they are
     * set.
     */
    public WeeklyRank() {
    }

    /**
     * super(in) consumes the parent's fields before curUser is read. This mirrors writeToParcel,
     * which calls super.writeToParcel first.
     */
    public WeeklyRank(Parcel in) {
        super(in);
        // readParcelable with WeeklyRankUser's class loader matches writeParcelable, which records
        // the class name before the fields. A null curUser comes back as null.
        curUser = in.readParcelable(WeeklyRankUser.class.getClassLoader());
        // The list is written without class names, so WeeklyRankUser.CREATOR rebuilds each item.
        weeklyRankUserList = in.createTypedArrayList(WeeklyRankUser.CREATOR);
    }

    public static final Creator<WeeklyRank> CREATOR = new Creator<WeeklyRank>() {
        @Override
        public WeeklyRank createFromParcel(Parcel in) {
            return new WeeklyRank(in);
        }

        @Override
        public WeeklyRank[] newArray(int size) {
            return new WeeklyRank[size];
        }
    };

    public WeeklyRankUser getCurUser() {
        return curUser;
    }

    public List<WeeklyRankUser> getWeeklyRankUserList() {
        return weeklyRankUserList;
    }

    public void setCurUser(WeeklyRankUser curUser) {
        this.curUser = curUser;
    }

    public void setWeeklyRankUserList(List<WeeklyRankUser> weeklyRankUserList) {
        this.weeklyRankUserList = weeklyRankUserList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(curUser, flags);
        dest.writeTypedList(weeklyRankUserList);
    }
}
