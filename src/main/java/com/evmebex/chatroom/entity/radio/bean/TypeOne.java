/*
 * Bundles a checked_level int, one Team and a list of FansInfoBean for transfer through an Android
 * Parcel. Nested objects are written and rebuilt by their own parcel code, so this class only sets
 * the order.
 */
package com.evmebex.chatroom.entity.radio.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TypeOne implements Parcelable {

    public int checked_level;
    public Team team;
    public List<FansInfoBean> fans;

    public TypeOne() {
    }

    public int getChecked_level() {
        return checked_level;
    }

    public List<FansInfoBean> getFans() {
        return fans;
    }

    public Team getTeam() {
        return team;
    }

    public void setChecked_level(int checked_level) {
        this.checked_level = checked_level;
    }

    public void setFans(List<FansInfoBean> fans) {
        this.fans = fans;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.checked_level);
        // The fans list goes out before team, although team is declared first. The constructor
        // follows this written order.
        dest.writeTypedList(this.fans);
        dest.writeParcelable(this.team, flags);
    }

    public TypeOne(Parcel in) {
        this.checked_level = in.readInt();
        // FansInfoBean.CREATOR rebuilds each element. A null list comes back as null.
        this.fans = in.createTypedArrayList(FansInfoBean.CREATOR);
        // Team's class loader resolves the class name stored by writeParcelable. A null team reads
        // back as null.
        this.team = in.readParcelable(Team.class.getClassLoader());
    }

    public static final Parcelable.Creator<TypeOne> CREATOR = new Parcelable.Creator<TypeOne>() {
        @Override
        public TypeOne createFromParcel(Parcel source) {
            return new TypeOne(source);
        }

        @Override
        public TypeOne[] newArray(int size) {
            return new TypeOne[size];
        }
    };
}
