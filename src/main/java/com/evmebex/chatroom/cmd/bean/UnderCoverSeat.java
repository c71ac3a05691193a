/*
 * Holds one seat's state as a plain data object that Gson fills from JSON through the short keys
 * in each @SerializedName, and that Android can pass between components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the twelve fields in the same order and with
 * matching types, because a Parcel carries no field names. CREATOR hands each incoming parcel to
 * that constructor. The getters and setters only read and write the public fields.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UnderCoverSeat implements Parcelable {

    /**
     * Each annotation fixes the JSON key that Gson reads and writes. Renaming a Java field leaves
     * the wire format unchanged, but changing a key string stops existing payloads from filling
     * that field.
     */
    @SerializedName("n")
    public int n;
    @SerializedName("uid")
    public long uid;
    @SerializedName("status")
    public int status;
    @SerializedName("o")
    public int o;
    @SerializedName("pd")
    public int pd;
    @SerializedName("saying")
    public int saying;
    @SerializedName("pk")
    public int pk;
    @SerializedName("vo")
    public int vo;
    @SerializedName("vl")
    public List<String> vl;
    @SerializedName("role")
    public String role;
    @SerializedName("d")
    public double d;
    @SerializedName("end")
    public double end;

    /**
     * Builds an empty seat for Gson or other callers. Numbers start at 0 or 0.0, and vl and role
     * start as null until they are set.
     */
    public UnderCoverSeat() {
    }

    public double getD() {
        return d;
    }

    public double getEnd() {
        return end;
    }

    public int getN() {
        return n;
    }

    public int getO() {
        return o;
    }

    public int getPd() {
        return pd;
    }

    public int getPk() {
        return pk;
    }

    public String getRole() {
        return role;
    }

    public int getSaying() {
        return saying;
    }

    public int getStatus() {
        return status;
    }

    public long getUid() {
        return uid;
    }

    public List<String> getVl() {
        return vl;
    }

    public int getVo() {
        return vo;
    }

    public void setD(double d) {
        this.d = d;
    }

    public void setEnd(double end) {
        this.end = end;
    }

    public void setN(int n) {
        this.n = n;
    }

    public void setO(int o) {
        this.o = o;
    }

    public void setPd(int pd) {
        this.pd = pd;
    }

    public void setPk(int pk) {
        this.pk = pk;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSaying(int saying) {
        this.saying = saying;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setVl(List<String> vl) {
        this.vl = vl;
    }

    public void setVo(int vo) {
        this.vo = vo;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // The write order must match the read order in UnderCoverSeat(Parcel): int n, long uid,
        // six ints, the vl list, role, then two doubles. A field added on only one side shifts
        // every later read.
        parcel.writeInt(this.n);
        parcel.writeLong(this.uid);
        parcel.writeInt(this.status);
        parcel.writeInt(this.o);
        parcel.writeInt(this.pd);
        parcel.writeInt(this.saying);
        parcel.writeInt(this.pk);
        parcel.writeInt(this.vo);
        // A null vl is written as a marker and read back as null. A non-null list comes back as a
        // new ArrayList.
        parcel.writeStringList(this.vl);
        parcel.writeString(this.role);
        parcel.writeDouble(this.d);
        parcel.writeDouble(this.end);
    }

    public static final Creator<UnderCoverSeat> CREATOR = new Creator<UnderCoverSeat>()
    {
        @Override
        public UnderCoverSeat createFromParcel(Parcel source)
        {
            // Android finds this field by the name CREATOR when unparcelling, so it must stay
            // public, static and named exactly this.
            return new UnderCoverSeat(source);
        }

        @Override
        public UnderCoverSeat[] newArray(int size)
        {
            return new UnderCoverSeat[size];
        }
    };

    /**
     * Reads the fields in the same sequence and with the same types that writeToParcel wrote them.
     */
    public UnderCoverSeat(Parcel parcel){
        this.n = parcel.readInt();
        this.uid = parcel.readLong();
        this.status = parcel.readInt();
        this.o = parcel.readInt();
        this.pd = parcel.readInt();
        this.saying = parcel.readInt();
        this.pk = parcel.readInt();
        this.vo = parcel.readInt();
        this.vl =parcel.createStringArrayList();
        this.role = parcel.readString();
        this.d = parcel.readDouble();
        this.end = parcel.readDouble();

    }
}
