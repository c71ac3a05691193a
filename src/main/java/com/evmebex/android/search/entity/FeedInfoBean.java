/*
 * Parcelable holder for a feed entry: three strings, a list of image strings and a nested
 * ForumVideoBean. writeToParcel and the Parcel constructor handle the five fields in the same
 * order, and that order must stay in step on both sides.
 */
package com.evmebex.android.search.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.reyard.bean.ForumVideoBean;

import java.util.ArrayList;

public class FeedInfoBean implements Parcelable {
    public String bg_img;
    public String name_hl;
    public String feed_id;
    public ArrayList<String> images;
    public ForumVideoBean forum_videos;

    public FeedInfoBean() {
    }

    public String getBg_img() {
        return bg_img;
    }

    public String getFeed_id() {
        return feed_id;
    }

    public String getName_hl() {
        return name_hl;
    }

    public void setBg_img(String bg_img) {
        this.bg_img = bg_img;
    }

    public void setFeed_id(String feed_id) {
        this.feed_id = feed_id;
    }

    public void setName_hl(String name_hl) {
        this.name_hl = name_hl;
    }

    /**
     * images and forum_videos have getters but no setters, so they are filled through the public
     * fields.
     */
    public ArrayList<String> getImages() {
        return images;
    }

    public ForumVideoBean getForum_videos() {
        return forum_videos;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bg_img);
        dest.writeString(this.name_hl);
        dest.writeString(this.feed_id);
        // writeStringList accepts a null list, and createStringArrayList then returns null, so a
        // missing image list comes back as null rather than empty.
        dest.writeStringList(this.images);
        dest.writeParcelable(this.forum_videos, flags);
    }

    public FeedInfoBean(Parcel in) {
        this.bg_img = in.readString();
        this.name_hl = in.readString();
        this.feed_id = in.readString();
        this.images = in.createStringArrayList();
        // ForumVideoBean must itself be Parcelable; its class loader is passed so the nested type
        // can be found when unparcelling.
        this.forum_videos = in.readParcelable(ForumVideoBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<FeedInfoBean> CREATOR = new Parcelable.Creator<FeedInfoBean>() {
        @Override
        public FeedInfoBean createFromParcel(Parcel source) {
            return new FeedInfoBean(source);
        }

        @Override
        public FeedInfoBean[] newArray(int size) {
            return new FeedInfoBean[size];
        }
    };
}
