/*
 * Holds a feed id and title pair and parcels both as strings, in the same order on write and read;
 * MyFocusonYardBean rebuilds its top_three list through this CREATOR.
 */
package com.evmebex.android.reyard.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述:圈子置顶帖子
 */
public class TopTopicBean implements Parcelable {

    public String feed_id;
    public String feed_title;

    public String getFeed_id() {
        return feed_id;
    }

    public void setFeed_id(String feed_id) {
        this.feed_id = feed_id;
    }

    public String getFeed_title() {
        return feed_title;
    }

    public void setFeed_title(String feed_title) {
        this.feed_title = feed_title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // feed_id must come before feed_title here and in TopTopicBean(Parcel). writeString
        // accepts null, so null fields survive the round trip.
        dest.writeString(this.feed_id);
        dest.writeString(this.feed_title);
    }

    public TopTopicBean() {
    }

    public TopTopicBean(Parcel in) {
        this.feed_id = in.readString();
        this.feed_title = in.readString();
    }

    public static final Parcelable.Creator<TopTopicBean> CREATOR = new Parcelable.Creator<TopTopicBean>() {
        @Override
        public TopTopicBean createFromParcel(Parcel source) {
            return new TopTopicBean(source);
        }

        @Override
        public TopTopicBean[] newArray(int size) {
            return new TopTopicBean[size];
        }
    };
}
