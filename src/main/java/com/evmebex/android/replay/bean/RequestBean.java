/*
 * Carries request parameters that Gson maps to JSON keys through @SerializedName and that can also
 * travel between Android components through a Parcel. writeToParcel and the Parcel constructor
 * move all fourteen fields in one fixed order, starting with iClass and ending with gods and then
 * isPrivilege, and CREATOR rebuilds instances from that stream. toString lists every field except
 * iClass.
 */
package com.evmebex.android.replay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RequestBean implements Parcelable {
    /**
     * The JSON key is "class", which is a Java keyword and cannot be a field name, so the field is
     * called iClass. It starts at 1, so an object built with the no-arg constructor sends 1 unless
     * it is changed.
     */
    @SerializedName("class")
    public int iClass = 1;
    @SerializedName("game_id")
    public int gameId;
    @SerializedName("god_id")
    public int godId;
    @SerializedName("hours")
    public int hours;
    @SerializedName("isPrivilege")
    public int isPrivilege;
    @SerializedName("level1")
    public int level1;
    @SerializedName("level2")
    public int level2;
    @SerializedName("end_level1")
    public int end_level1;
    @SerializedName("end_level2")
    public int end_level2;
    @SerializedName("region_id1")
    public int regionId1;
    @SerializedName("region_id2")
    public int regionId2;
    @SerializedName("start_level1")
    public int start_level1;
    @SerializedName("start_level2")
    public int start_level2;

    @SerializedName("gods")
    public String gods;

    public RequestBean() {
    }

    public String toString() {
        return "RequestBean{godId=" + this.godId + ", gameId=" + this.gameId + ", regionId1=" + this.regionId1 + ", regionId2=" + this.regionId2 + ", level1=" + this.level1 + ", level2=" + this.level2 + ", start_level1=" + this.start_level1 + ", start_level2=" + this.start_level2 + ", end_level1=" + this.end_level1 + ", end_level2=" + this.end_level2 + ", hours=" + this.hours + ", gods='" + this.gods + ", isPrivilege='" + this.isPrivilege + '\'' + '}';
    }

    public int describeContents() {
        return 0;
    }

    /**
     * This order is the parcel layout, and it differs from the declaration order (godId comes
     * before gameId, for example); the Parcel constructor must read in exactly the same order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.iClass);
        dest.writeInt(this.godId);
        dest.writeInt(this.gameId);
        dest.writeInt(this.regionId1);
        dest.writeInt(this.regionId2);
        dest.writeInt(this.level1);
        dest.writeInt(this.level2);
        dest.writeInt(this.start_level1);
        dest.writeInt(this.start_level2);
        dest.writeInt(this.end_level1);
        dest.writeInt(this.end_level2);
        dest.writeInt(this.hours);
        dest.writeString(this.gods);
        dest.writeInt(this.isPrivilege);
    }

    /**
     * Overwrites the default iClass of 1 with whatever value was parceled.
     */
    public RequestBean(Parcel in) {
        this.iClass = in.readInt();
        this.godId = in.readInt();
        this.gameId = in.readInt();
        this.regionId1 = in.readInt();
        this.regionId2 = in.readInt();
        this.level1 = in.readInt();
        this.level2 = in.readInt();
        this.start_level1 = in.readInt();
        this.start_level2 = in.readInt();
        this.end_level1 = in.readInt();
        this.end_level2 = in.readInt();
        this.hours = in.readInt();
        this.gods = in.readString();
        this.isPrivilege = in.readInt();
    }

    public static final Creator<RequestBean> CREATOR = new Creator<RequestBean>() {
        public RequestBean createFromParcel(Parcel source) {
            return new RequestBean(source);
        }

        public RequestBean[] newArray(int size) {
            return new RequestBean[size];
        }
    };
}
