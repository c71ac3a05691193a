/*
 * Holds a place description and two float coordinates named lat and lan, and flattens them to a
 * Parcel as desc, lat, lan. The Parcel constructor reads the same three values in the same order.
 * CREATOR connects the class to Android's Parcelable machinery, which lets FeedContentEntity nest
 * it.
 */
package com.evmebex.android.feed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 位置实体
 * 
 */
public class FeedPosEntity implements Parcelable {
	public String desc;//描述
	public float lat;
	public float lan;

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public float getLan() {
		return lan;
	}

	public void setLan(float lan) {
		this.lan = lan;
	}

	public float getLat() {
		return lat;
	}

	public void setLat(float lat) {
		this.lat = lat;
	}

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each float is stored as a 4-byte value, so the reads must call readFloat in the same order,
     * not readDouble.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.desc);
        dest.writeFloat(this.lat);
        dest.writeFloat(this.lan);
    }

    public FeedPosEntity() {
    }

    /**
     * Must read desc, lat and lan in the order they were written; swapping the two floats would
     * silently swap the coordinates without any error.
     */
    public FeedPosEntity(Parcel in) {
        this.desc = in.readString();
        this.lat = in.readFloat();
        this.lan = in.readFloat();
    }

    public static final Parcelable.Creator<FeedPosEntity> CREATOR = new Parcelable.Creator<FeedPosEntity>() {
        @Override
        public FeedPosEntity createFromParcel(Parcel source) {
            return new FeedPosEntity(source);
        }

        @Override
        public FeedPosEntity[] newArray(int size) {
            return new FeedPosEntity[size];
        }
    };
}
