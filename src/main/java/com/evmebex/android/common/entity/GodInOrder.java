/*
 * Extends VipBean with an id, nickname, gender, age, a times count, an avatar, gouLiang from the
 * JSON key gl, and uniprice, and passes them as a Parcelable. Parcelling is layered: writeToParcel
 * lets VipBean write its part first and then appends this class's fields. The Parcel constructor
 * calls super(in) before reading its own fields, so both sides stay aligned only while VipBean's
 * own write and read match.
 */
package com.evmebex.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.vip.VipBean;

public class GodInOrder extends VipBean implements Parcelable {
    public long id;
    public String nickname;
    public String gender;
    public int age;
    public String t;
    public int times;
    public String avatar;
    /**
     * Gson fills this long from the JSON key gl.
     */
    @SerializedName("gl")
    public long gouLiang;
    @SerializedName("uniprice")
    public String uniprice;

    public GodInOrder() {
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getAge() {
        return this.age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getGender() {
        return this.gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getGouLiang() {
        return this.gouLiang;
    }

    public void setGouLiang(long gouLiang) {
        this.gouLiang = gouLiang;
    }

    /**
     * Reports at least 1, so a stored 0 or negative count reads as 1. For example, times of 0
     * gives 1, -2 gives 1 and 3 gives 3. The raw field, not this result, is what gets parcelled.
     */
    public int getTimes() {
        return times > 0? times:1;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public String getT() {
        return this.t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getUniprice() {
        return uniprice;
    }

    public void setUniprice(String uniprice) {
        this.uniprice = uniprice;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first, so its values sit at the start of the parcel, ahead of id.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.id);
        dest.writeString(this.nickname);
        dest.writeString(this.gender);
        dest.writeInt(this.age);
        dest.writeString(this.t);
        dest.writeInt(this.times);
        dest.writeString(this.avatar);
        dest.writeLong(this.gouLiang);
        dest.writeString(this.uniprice);
    }

    public GodInOrder(Parcel in) {
        // Must run before the reads below so VipBean consumes its own values first and id is read
        // from where this class began writing.
        super(in);
        this.id = in.readLong();
        this.nickname = in.readString();
        this.gender = in.readString();
        this.age = in.readInt();
        this.t = in.readString();
        this.times = in.readInt();
        this.avatar = in.readString();
        this.gouLiang = in.readLong();
        this.uniprice = in.readString();
    }

    public static final Parcelable.Creator<GodInOrder> CREATOR = new Parcelable.Creator<GodInOrder>() {
        public GodInOrder createFromParcel(Parcel source) {
            return new GodInOrder(source);
        }

        public GodInOrder[] newArray(int size) {
            return new GodInOrder[size];
        }
    };
}
