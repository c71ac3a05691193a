/*
 * Holds one order entry: user identity numbers and strings, a count, price and unit text, a status
 * flag and a nested QuickGodGameBean. It moves across Android Parcels through two paths that must
 * agree: writeToParcel writes the eleven fields in a fixed order, and the Parcel constructor reads
 * them back in that same order. A Parcel carries no field names, so any change in order or type
 * between the two shifts every later read. CREATOR is the hook the framework calls to rebuild
 * instances through that constructor.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class QuickGodOrderBean implements Parcelable {
    public int id;
    public String avatar;
    public String username;
    public int sex;
    public int age;
    public int count;
    public String unit;
    /**
     * price and unit_price are kept as strings, so this class never parses, rounds or formats them
     * as numbers.
     */
    public String price;
    public boolean status;
    public String unit_price;
    public QuickGodGameBean game;

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCount() {
        return count;
    }

    public QuickGodGameBean getGame() {
        return game;
    }

    public int getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public int getSex() {
        return sex;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public String getUsername() {
        return username;
    }

    public boolean isStatus() {
        return status;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGame(QuickGodGameBean game) {
        this.game = game;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public QuickGodOrderBean() {
    }



    /**
     * Returning 0 reports that no field holds a file descriptor needing special handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.avatar);
        dest.writeString(this.username);
        dest.writeInt(this.sex);
        dest.writeInt(this.age);
        dest.writeInt(this.count);
        dest.writeString(this.unit);
        dest.writeString(this.price);
        // Parcel has no boolean writer here, so true becomes byte 1 and false byte 0; the reader
        // treats any nonzero byte as true.
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
        dest.writeString(this.unit_price);
        // writeParcelable writes the game's class name before its fields, so a null game is also
        // written and comes back as null on read.
        dest.writeParcelable(this.game, flags);
    }

    /**
     * Reads must mirror writeToParcel exactly: int, two strings, three ints, two strings, byte,
     * string, then the nested game.
     */
    public QuickGodOrderBean(Parcel in) {
        this.id = in.readInt();
        this.avatar = in.readString();
        this.username = in.readString();
        this.sex = in.readInt();
        this.age = in.readInt();
        this.count = in.readInt();
        this.unit = in.readString();
        this.price = in.readString();
        this.status = in.readByte() != 0;
        this.unit_price = in.readString();
        // The class loader is needed to resolve the class name written by writeParcelable back to
        // QuickGodGameBean.
        this.game = in.readParcelable(QuickGodGameBean.class.getClassLoader());
    }

    public static final Creator<QuickGodOrderBean> CREATOR = new Creator<QuickGodOrderBean>() {
        @Override
        public QuickGodOrderBean createFromParcel(Parcel source) {
            return new QuickGodOrderBean(source);
        }

        @Override
        public QuickGodOrderBean[] newArray(int size) {
            return new QuickGodOrderBean[size];
        }
    };
}
