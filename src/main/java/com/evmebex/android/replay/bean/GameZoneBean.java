/*
 * Carries two lists, level and region1, read from the JSON keys of the same names and parcelled as
 * typed lists.
 */
package com.evmebex.android.replay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.replay.entity.RegionBean;

import java.util.List;

public class GameZoneBean implements Parcelable {
    @SerializedName("level")
    public List<LevelBean> level;
    @SerializedName("region1")
    public List<RegionBean> region1;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Typed lists store only each element's fields, not its class name, so the reader must
        // supply the matching CREATOR. level must be written before region1 to match the
        // constructor.
        parcel.writeTypedList(this.level);
        parcel.writeTypedList(this.region1);
    }

    public GameZoneBean() {}

    public GameZoneBean(Parcel in) {
        // createTypedArrayList returns null when a null list was written, so both fields may be
        // null after unparcelling.
        this.level = in.createTypedArrayList(LevelBean.CREATOR);
        this.region1 = in.createTypedArrayList(RegionBean.CREATOR);
    }

    public static final Parcelable.Creator<GameZoneBean> CREATOR = new Parcelable.Creator<GameZoneBean>() {
        @Override
        public GameZoneBean createFromParcel(Parcel source) {
            return new GameZoneBean(source);
        }

        @Override
        public GameZoneBean[] newArray(int size) {
            return new GameZoneBean[size];
        }
    };
}
