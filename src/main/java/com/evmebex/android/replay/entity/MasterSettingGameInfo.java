/*
 * Carries two lists of integer ids, level_id and region_id, through a Parcel. Writing puts
 * region_id first and level_id second, and the Parcel constructor reads them back in that same
 * sequence.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MasterSettingGameInfo implements Parcelable {
    public ArrayList<Integer> level_id;
    public ArrayList<Integer> region_id;

    public MasterSettingGameInfo() {
    }

    public ArrayList<Integer> getLevel_id() {
        return level_id;
    }

    public ArrayList<Integer> getRegion_id() {
        return region_id;
    }

    public void setLevel_id(ArrayList<Integer> level_id) {
        this.level_id = level_id;
    }

    public void setRegion_id(ArrayList<Integer> region_id) {
        this.region_id = region_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList tags each element with its type, and a null list is written as a -1 length.
        dest.writeList(this.region_id);
        dest.writeList(this.level_id);
    }

    public MasterSettingGameInfo(Parcel in) {
        // Both lists are created first because readList appends into an existing list; a list that
        // was written as null therefore comes back empty, not null.
        this.level_id = new ArrayList<>();
        this.region_id = new ArrayList<>();
        // Read in the same order as writeToParcel writes
        in.readList(this.region_id, Integer.class.getClassLoader());
        in.readList(this.level_id, Integer.class.getClassLoader());
    }

    public static final Creator<MasterSettingGameInfo> CREATOR = new Creator<MasterSettingGameInfo>() {
        @Override
        public MasterSettingGameInfo createFromParcel(Parcel source) {
            return new MasterSettingGameInfo(source);
        }

        @Override
        public MasterSettingGameInfo[] newArray(int size) {
            return new MasterSettingGameInfo[size];
        }
    };
}
