/*
 * Holds a banner string, a count and a nullable Long id, and makes the string and count parcelable
 * through writeToParcel and the Parcel constructor, which handle them in the same order.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayBannerEntity implements Parcelable {

    public String banners;
    public int shange_fen_number;
    /**
     * Boxed so it can be null; it is not written to the parcel, so a copy rebuilt through CREATOR
     * has _id null whatever the original held.
     */
    public Long _id;

    public static final Creator<PlayBannerEntity> CREATOR = new Creator<PlayBannerEntity>() {
        @Override
        public PlayBannerEntity createFromParcel(Parcel in) {
            return new PlayBannerEntity(in);
        }

        @Override
        public PlayBannerEntity[] newArray(int size) {
            return new PlayBannerEntity[size];
        }
    };

    public String getBanners() {
        return banners;
    }

    public int getShange_fen_number() {
        return shange_fen_number;
    }

    public Long get_id() {
        return _id;
    }

    public void setBanners(String banners) {
        this.banners = banners;
    }

    public void setShange_fen_number(int shange_fen_number) {
        this.shange_fen_number = shange_fen_number;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PlayBannerEntity() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.banners);
        dest.writeInt(this.shange_fen_number);
    }

    public PlayBannerEntity(Parcel in) {
        this.banners = in.readString();
        this.shange_fen_number = in.readInt();
    }

    /**
     * Fills all three fields at once, including _id, which the Parcel constructor never sets.
     */
    public PlayBannerEntity(Long _id, String banners, int shange_fen_number) {
        this._id = _id;
        this.banners = banners;
        this.shange_fen_number = shange_fen_number;
    }
}
