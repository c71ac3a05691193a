/*
 * Wraps a list of PlayHomeBanner so the whole list can be passed as one Parcelable.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FeedIconBanner implements Parcelable {

    /**
     * Starts as an empty list for the no-argument constructor. The setter and the Parcel
     * constructor replace it outright, so it can still become null.
     */
    public List<PlayHomeBanner> playHomeBannerList = new ArrayList<>();

    public List<PlayHomeBanner> getPlayHomeBannerList() {
        return playHomeBannerList;
    }

    public void setPlayHomeBannerList(List<PlayHomeBanner> playHomeBannerList) {
        this.playHomeBannerList = playHomeBannerList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.playHomeBannerList);
    }

    public FeedIconBanner() {
    }

    public FeedIconBanner(Parcel in) {
        // Replaces the default list with the one rebuilt by PlayHomeBanner.CREATOR. That list is
        // null if null was written.
        this.playHomeBannerList = in.createTypedArrayList(PlayHomeBanner.CREATOR);
    }

    public static final Creator<FeedIconBanner> CREATOR = new Creator<FeedIconBanner>() {
        @Override
        public FeedIconBanner createFromParcel(Parcel source) {
            return new FeedIconBanner(source);
        }

        @Override
        public FeedIconBanner[] newArray(int size) {
            return new FeedIconBanner[size];
        }
    };
}
