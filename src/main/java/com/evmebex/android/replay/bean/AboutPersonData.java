/*
 * Carries a list of user entries together with time_stamp and order_num, and can be passed through
 * a Parcel with the same field order for writing and reading.
 */
package com.evmebex.android.replay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AboutPersonData implements Parcelable {
    public List<AboutUserEntity> tome_users;
    public int time_stamp;
    public int order_num;

    public int getOrder_num() {
        return order_num;
    }

    public int getTime_stamp() {
        return time_stamp;
    }

    public List<AboutUserEntity> getTome_users() {
        return tome_users;
    }

    public void setOrder_num(int order_num) {
        this.order_num = order_num;
    }

    public void setTime_stamp(int time_stamp) {
        this.time_stamp = time_stamp;
    }

    public void setTome_users(List<AboutUserEntity> tome_users) {
        this.tome_users = tome_users;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written first and then the two ints; the Parcel constructor reads them in
        // this same order, and any change must be made on both sides.
        dest.writeTypedList(this.tome_users);
        dest.writeInt(this.time_stamp);
        dest.writeInt(this.order_num);
    }

    public AboutPersonData() {
    }

    public AboutPersonData(Parcel in) {
        // Each element is rebuilt through AboutUserEntity.CREATOR; a list written as null comes
        // back as null.
        this.tome_users = in.createTypedArrayList(AboutUserEntity.CREATOR);
        this.time_stamp = in.readInt();
        this.order_num = in.readInt();
    }

    public static final Parcelable.Creator<AboutPersonData> CREATOR = new Parcelable.Creator<AboutPersonData>() {
        @Override
        public AboutPersonData createFromParcel(Parcel source) {
            return new AboutPersonData(source);
        }

        @Override
        public AboutPersonData[] newArray(int size) {
            return new AboutPersonData[size];
        }
    };
}
