/*
 * Holds a team's level text and icons, member count, exp, rank, rate, tip and gaps text, and a
 * nested Host object, and moves them through an Android Parcel. TypeOne holds one Team and TypeTwo
 * holds a list of them. Both rebuild a Team through this CREATOR. The write and read methods list
 * the ten fields in the same order, with the same widths.
 */
package com.evmebex.chatroom.entity.radio.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Team implements Parcelable {

    public String level;
    public String level_icon;
    public String level_small_icon;
    public int members;
    /**
     * The only double in this group of beans. It is written with writeDouble and read with
     * readDouble, so fractional values are kept.
     */
    public double exp;
    /**
     * rank and rate are ints here, while FansUserBean holds a rank as a string.
     */
    public int rank;
    public int rate;
    public String tip;
    public String gaps;
    public Host host;

    public Team() {
    }

    public double getExp() {
        return exp;
    }

    public String getGaps() {
        return gaps;
    }

    public Host getHost() {
        return host;
    }

    public String getLevel() {
        return level;
    }

    public String getLevel_icon() {
        return level_icon;
    }

    public String getLevel_small_icon() {
        return level_small_icon;
    }

    public int getMembers() {
        return members;
    }

    public int getRank() {
        return rank;
    }

    public int getRate() {
        return rate;
    }

    public String getTip() {
        return tip;
    }

    public void setExp(double exp) {
        this.exp = exp;
    }

    public void setGaps(String gaps) {
        this.gaps = gaps;
    }

    public void setHost(Host host) {
        this.host = host;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevel_icon(String level_icon) {
        this.level_icon = level_icon;
    }

    public void setLevel_small_icon(String level_small_icon) {
        this.level_small_icon = level_small_icon;
    }

    public void setMembers(int members) {
        this.members = members;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.level);
        dest.writeString(this.level_icon);
        dest.writeString(this.level_small_icon);
        dest.writeInt(this.members);
        // exp goes between members and rank. The constructor reads a double at this same spot.
        dest.writeDouble(this.exp);
        dest.writeInt(this.rank);
        dest.writeInt(this.rate);
        dest.writeString(this.tip);
        dest.writeString(this.gaps);
        // Host is written last, with its class name, so a null host writes only a null marker.
        dest.writeParcelable(this.host, flags);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them: three strings, an int, a
     * double, two ints, two strings, then the host.
     */
    public Team(Parcel in) {
        this.level = in.readString();
        this.level_icon = in.readString();
        this.level_small_icon = in.readString();
        this.members = in.readInt();
        this.exp = in.readDouble();
        this.rank = in.readInt();
        this.rate = in.readInt();
        this.tip = in.readString();
        this.gaps = in.readString();
        // Passes Host's class loader so readParcelable can find the class that writeParcelable
        // recorded.
        this.host = in.readParcelable(Host.class.getClassLoader());
    }

    public static final Parcelable.Creator<Team> CREATOR = new Parcelable.Creator<Team>() {
        @Override
        public Team createFromParcel(Parcel source) {
            return new Team(source);
        }

        @Override
        public Team[] newArray(int size) {
            return new Team[size];
        }
    };
}
