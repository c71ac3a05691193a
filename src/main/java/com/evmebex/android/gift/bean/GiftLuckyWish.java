/*
 * Response bean extending RichHttpResult that carries a long luck counter and a boolean
 * can_partake flag, and is Parcelable. The boolean travels as a single byte: 1 for true and 0 for
 * false. Any nonzero byte reads back as true.
 */
package com.evmebex.android.gift.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.retrofit.RichHttpResult;

public class GiftLuckyWish extends RichHttpResult implements Parcelable {
    public long current_luck_num;
    public boolean can_partake;

    /**
     * Reads only current_luck_num and then can_partake, in the order writeToParcel writes them.
     */
    public GiftLuckyWish(Parcel in) {
        current_luck_num = in.readLong();
        can_partake = in.readByte() != 0;
    }

    public long getCurrent_luck_num() {
        return current_luck_num;
    }

    public boolean isCan_partake() {
        return can_partake;
    }

    public void setCan_partake(boolean can_partake) {
        this.can_partake = can_partake;
    }

    public void setCurrent_luck_num(long current_luck_num) {
        this.current_luck_num = current_luck_num;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(current_luck_num);
        // The flag is encoded as a byte: true writes 1, and the constructor maps any nonzero byte
        // back to true.
        dest.writeByte((byte) (can_partake ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GiftLuckyWish> CREATOR = new Creator<GiftLuckyWish>() {
        @Override
        public GiftLuckyWish createFromParcel(Parcel in) {
            return new GiftLuckyWish(in);
        }

        @Override
        public GiftLuckyWish[] newArray(int size) {
            return new GiftLuckyWish[size];
        }
    };
}
