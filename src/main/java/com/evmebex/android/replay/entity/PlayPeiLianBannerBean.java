/*
 * Pairs an int counter with a list of BannerBean items and passes both through a Parcel. The int
 * goes first, then the list is flattened element by element, and BannerBean.CREATOR rebuilds each
 * element on the way back.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PlayPeiLianBannerBean implements Parcelable {

    public int shange_fen_number;
    public List<BannerBean> banners;

    public int getShange_fen_number() {
        return shange_fen_number;
    }

    public void setShange_fen_number(int shange_fen_number) {
        this.shange_fen_number = shange_fen_number;
    }

    public List<BannerBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerBean> banners) {
        this.banners = banners;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.shange_fen_number);
        dest.writeTypedList(this.banners);
    }

    /**
     * A no-argument constructor alongside the Parcel one, so callers can create an empty instance
     * and fill it through setters.
     */
    public PlayPeiLianBannerBean() {
    }

    public PlayPeiLianBannerBean(Parcel in) {
        this.shange_fen_number = in.readInt();
        // createTypedArrayList returns an ArrayList, or null when a null list was written,
        // whatever List type was set before parceling.
        this.banners = in.createTypedArrayList(BannerBean.CREATOR);
    }

    public static final Parcelable.Creator<PlayPeiLianBannerBean> CREATOR = new Parcelable.Creator<PlayPeiLianBannerBean>() {
        @Override
        public PlayPeiLianBannerBean createFromParcel(Parcel source) {
            return new PlayPeiLianBannerBean(source);
        }

        @Override
        public PlayPeiLianBannerBean[] newArray(int size) {
            return new PlayPeiLianBannerBean[size];
        }
    };
}
