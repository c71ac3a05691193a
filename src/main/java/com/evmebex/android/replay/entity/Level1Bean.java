/*
 * Groups a first-level rank's id and name with its list of second-level IdNameBean entries. All
 * three are parcelled in field order, so the whole two-level tree travels in one parcel.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A first-level rank with its second-level ranks.
 */
public class Level1Bean implements Parcelable {
    public int id;
    public String name;
    public List<IdNameBean> level2;

    public Level1Bean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeTypedList(this.level2);
    }

    public Level1Bean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        // Rebuilds each second-level entry through IdNameBean.CREATOR; a list written as null
        // comes back as null, not as an empty list.
        this.level2 = in.createTypedArrayList(IdNameBean.CREATOR);
    }

    public static final Creator<Level1Bean> CREATOR = new Creator<Level1Bean>() {
        @Override
        public Level1Bean createFromParcel(Parcel source) {
            return new Level1Bean(source);
        }

        @Override
        public Level1Bean[] newArray(int size) {
            return new Level1Bean[size];
        }
    };
}
