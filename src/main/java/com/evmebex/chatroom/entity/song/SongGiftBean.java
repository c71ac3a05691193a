/*
 * Pairs one SongGift with an int type and a selection flag, and parcels all three. The gift is
 * nested through its own Parcelable implementation.
 */
package com.evmebex.chatroom.entity.song;

import android.os.Parcel;
import android.os.Parcelable;

public class SongGiftBean implements Parcelable {
    public int song_type;
    public SongGift gift;
    /**
     * This flag is not part of the gift. It is set through setSelect and travels in the parcel, so
     * a selection is kept when the bean is passed between components.
     */
    public boolean select;
    public int getSong_type() {
        return song_type;
    }

    public void setSong_type(int song_type) {
        this.song_type = song_type;
    }

    public SongGift getGift() {
        return gift;
    }

    public void setGift(SongGift gift) {
        this.gift = gift;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.song_type);
        // writeParcelable stores the gift's class name before its fields. A null gift is written
        // as a marker that reads back as null.
        dest.writeParcelable(this.gift, flags);
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    public SongGiftBean() {
    }

    public SongGiftBean(Parcel in) {
        this.song_type = in.readInt();
        this.gift = in.readParcelable(SongGift.class.getClassLoader());
        // Any nonzero byte reads as true, while writeToParcel only ever writes 1 or 0.
        this.select = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SongGiftBean> CREATOR = new Parcelable.Creator<SongGiftBean>() {
        @Override
        public SongGiftBean createFromParcel(Parcel source) {
            return new SongGiftBean(source);
        }

        @Override
        public SongGiftBean[] newArray(int size) {
            return new SongGiftBean[size];
        }
    };
}
