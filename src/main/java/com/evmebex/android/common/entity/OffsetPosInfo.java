/*
 * Pairs a last position and a last offset as two ints, both starting at 0. Both ints are carried
 * through a Parcel, so the pair can be saved and restored.
 */
package com.evmebex.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OffsetPosInfo implements Parcelable {
    /**
     * The no-argument constructor leaves both fields at these zero defaults.
     */
    public int lastPosition = 0;
    public int lastOffset = 0;

    public OffsetPosInfo(int lastPosition, int lastOffset) {
        this.lastPosition = lastPosition;
        this.lastOffset = lastOffset;
    }

    public int getLastOffset() {
        return lastOffset;
    }

    public int getLastPosition() {
        return lastPosition;
    }

    public void setLastOffset(int lastOffset) {
        this.lastOffset = lastOffset;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Position is written before offset, and the Parcel constructor reads them in that same
        // order. Because both values are ints, swapping the order on either side would not fail;
        // it would silently exchange the two values.
        dest.writeInt(this.lastPosition);
        dest.writeInt(this.lastOffset);
    }

    public OffsetPosInfo() {
    }

    public OffsetPosInfo(Parcel in) {
        this.lastPosition = in.readInt();
        this.lastOffset = in.readInt();
    }

    public static final Parcelable.Creator<OffsetPosInfo> CREATOR = new Parcelable.Creator<OffsetPosInfo>() {
        @Override
        public OffsetPosInfo createFromParcel(Parcel source) {
            return new OffsetPosInfo(source);
        }

        @Override
        public OffsetPosInfo[] newArray(int size) {
            return new OffsetPosInfo[size];
        }
    };
}
