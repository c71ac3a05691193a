/*
 * Carries an int code, an end time and a countdown, and parcels them after the superclass state,
 * in the same order the Parcel constructor reads them.
 */
package com.evmebex.chatroom.entity.welfare;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.retrofit.RichHttpResult;

public class WelfareActivateEntity extends RichHttpResult implements Parcelable {
    public int code;
    public long end_time;
    public long count_down;

    public int getCode() {
        return code;
    }

    public long getEnd_time() {
        return end_time;
    }

    public long getCount_down() {
        return count_down;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setCount_down(long count_down) {
        this.count_down = count_down;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first, then code (int), end_time (long) and count_down (long). The
        // constructor reads the same four steps in the same order.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.code);
        dest.writeLong(this.end_time);
        dest.writeLong(this.count_down);
    }

    public WelfareActivateEntity() {
    }

    public WelfareActivateEntity(Parcel in) {
        // Must run before the three reads below, because the superclass data sits at the front of
        // the stream.
        super(in);
        this.code = in.readInt();
        this.end_time = in.readLong();
        this.count_down = in.readLong();
    }

    /**
     * Required so the framework can rebuild this class; it delegates straight to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<WelfareActivateEntity> CREATOR = new Parcelable.Creator<WelfareActivateEntity>() {
        @Override
        public WelfareActivateEntity createFromParcel(Parcel source) {
            return new WelfareActivateEntity(source);
        }

        @Override
        public WelfareActivateEntity[] newArray(int size) {
            return new WelfareActivateEntity[size];
        }
    };
}
