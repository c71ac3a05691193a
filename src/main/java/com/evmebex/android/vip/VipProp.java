/*
 * Carries a VIP prop across a parcel: the Parcel constructor reads name, icon, frame and num in
 * the same order and types that writeToParcel writes them, and CREATOR rebuilds single props and
 * arrays from that.
 */
package com.evmebex.android.vip;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One VIP prop of a prop notice: name, icon, frame and count.
 */
public class VipProp implements Parcelable {

    public String name;
    public String icon;
    public String frame;
    public int num;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getFrame() {
        return frame;
    }

    public int getNum() {
        return num;
    }

    public VipProp() {
    }

    /**
     * Reads three strings, then an int, matching writeToParcel; changing the order on one side
     * only would misread every value after the change.
     */
    public VipProp(Parcel in) {
        name = in.readString();
        icon = in.readString();
        frame = in.readString();
        num = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(frame);
        dest.writeInt(num);
    }

    /**
     * Parcelable requires this static field so a receiver can rebuild VipProp objects and arrays
     * of them.
     */
    public static final Creator<VipProp> CREATOR = new Creator<VipProp>() {
        @Override
        public VipProp createFromParcel(Parcel in) {
            return new VipProp(in);
        }

        @Override
        public VipProp[] newArray(int size) {
            return new VipProp[size];
        }
    };
}
