/*
 * Holds six string fields describing a feed entry and moves them between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed sequence, and the Parcel constructor
 * reads them back in that same sequence. CREATOR is the hook Android uses to call that
 * constructor, so the write order, the read order and CREATOR must stay in step.
 */
package com.evmebex.android.me.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyMsgFeedInfoBean implements Parcelable{
    public String feed_id;
    public String forum_title;
    public String content;
    public String bg_image;
    public String image_type;
    public String yard_id;

    /**
     * Leaves every field null until the setters or direct field access fill it in.
     */
    public MyMsgFeedInfoBean() {
    }

    public String getBg_image() {
        return bg_image;
    }

    public String getContent() {
        return content;
    }

    public String getFeed_id() {
        return feed_id;
    }

    public String getForum_title() {
        return forum_title;
    }

    public String getImage_type() {
        return image_type;
    }

    public String getYard_id() {
        return yard_id;
    }

    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFeed_id(String feed_id) {
        this.feed_id = feed_id;
    }

    public void setForum_title(String forum_title) {
        this.forum_title = forum_title;
    }

    public void setImage_type(String image_type) {
        this.image_type = image_type;
    }

    public void setYard_id(String yard_id) {
        this.yard_id = yard_id;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form carries no file descriptors.
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // All six values are strings, so reordering these writes without changing the constructor
        // would not fail. It would silently swap values instead: for example, feed_id would arrive
        // in forum_title.
        parcel.writeString(feed_id);
        parcel.writeString(forum_title);
        parcel.writeString(content);
        parcel.writeString(bg_image);
        parcel.writeString(image_type);
        parcel.writeString(yard_id);
    }
    
    public MyMsgFeedInfoBean(Parcel parcel) {
        super();
        this.feed_id = parcel.readString();
        this.forum_title = parcel.readString();
        this.content = parcel.readString();
        this.bg_image = parcel.readString();
        this.image_type = parcel.readString();
        this.yard_id = parcel.readString();
    }
    
    public static final Creator<MyMsgFeedInfoBean> CREATOR = new Creator<MyMsgFeedInfoBean>() {
        @Override
		public MyMsgFeedInfoBean[] newArray(int size) {
			return new MyMsgFeedInfoBean[size];
		}
		@Override
		public MyMsgFeedInfoBean createFromParcel(Parcel source) {
			return new MyMsgFeedInfoBean(source);
		}
    };
}
