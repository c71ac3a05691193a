/*
 * Copies six JSON values (w, s_vl, g, a, duration, end) through a Parcel, with keys fixed by
 * @SerializedName. The Parcel layout is one string, three ints and two doubles. The constructor
 * must read that exact sequence as writeToParcel writes it, so adding or moving a field means
 * editing both together.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UnderCoverPersonal implements Parcelable {


    /**
     * Each annotation repeats its field name, so renaming the Java field leaves the JSON key
     * unchanged.
     */
    @SerializedName("w")
    public String w;
    @SerializedName("s_vl")
    public int s_vl;
    @SerializedName("g")
    public int g;
    @SerializedName("a")
    public int a;
    /**
     * duration and end are doubles, so fractional JSON values survive, unlike the three int
     * fields.
     */
    @SerializedName("duration")
    public double duration;
    @SerializedName("end")
    public double end;

    public UnderCoverPersonal() {
    }

    /**
     * Reached through CREATOR. The three int reads have the same type, so swapping two of them
     * would still run but exchange the values silently.
     */
    public UnderCoverPersonal(Parcel in) {
        w = in.readString();
        s_vl = in.readInt();
        g = in.readInt();
        a = in.readInt();
        duration = in.readDouble();
        end = in.readDouble();
    }

    public static final Creator<UnderCoverPersonal> CREATOR = new Creator<UnderCoverPersonal>() {
        @Override
        public UnderCoverPersonal createFromParcel(Parcel in) {
            return new UnderCoverPersonal(in);
        }

        @Override
        public UnderCoverPersonal[] newArray(int size) {
            return new UnderCoverPersonal[size];
        }
    };

    public int getA() {
        return a;
    }

    public double getDuration() {
        return duration;
    }

    public double getEnd() {
        return end;
    }

    public int getG() {
        return g;
    }

    public int getS_vl() {
        return s_vl;
    }

    public String getW() {
        return w;
    }

    public void setA(int a) {
        this.a = a;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setEnd(double end) {
        this.end = end;
    }

    public void setG(int g) {
        this.g = g;
    }

    public void setS_vl(int s_vl) {
        this.s_vl = s_vl;
    }

    public void setW(String w) {
        this.w = w;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(w);
        dest.writeInt(s_vl);
        dest.writeInt(g);
        dest.writeInt(a);
        dest.writeDouble(duration);
        dest.writeDouble(end);
    }
}
