/*
 * Holds two lists that Gson fills from JSON, with the key god_highest_levels mapped onto level and
 * region1 kept as is, and carries them through a Parcel.
 */
package com.evmebex.pay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.replay.bean.LevelBean;
import com.evmebex.android.replay.entity.RegionBean;

import java.util.List;

public class GameRegionBean implements Parcelable {
    @SerializedName("god_highest_levels")
    public List<LevelBean> level;
    @SerializedName("region1")
    public List<RegionBean> region1;

    public GameRegionBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes level first and region1 second; the Parcel constructor reads them back in that
        // order with each element type's CREATOR. A null list is written as a marker and comes
        // back null.
        dest.writeTypedList(this.level);
        dest.writeTypedList(this.region1);
    }

    public GameRegionBean(Parcel in) {
        this.level = in.createTypedArrayList(LevelBean.CREATOR);
        this.region1 = in.createTypedArrayList(RegionBean.CREATOR);
    }

    public static final Parcelable.Creator<GameRegionBean> CREATOR = new Parcelable.Creator<GameRegionBean>() {
        @Override
        public GameRegionBean createFromParcel(Parcel source) {
            return new GameRegionBean(source);
        }

        @Override
        public GameRegionBean[] newArray(int size) {
            return new GameRegionBean[size];
        }
    };
}
