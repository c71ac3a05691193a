/*
 * Wraps one feed or play post: its uuid, creation time, like and comment values kept as strings,
 * and a FeedContentEntity with the actual content. Code reaches the content field through getFeed
 * and setFeed, which DynamicListEntity.getItemType calls to inspect the media. The class flattens
 * its fields to a Parcel in a fixed order and reads them back in that same order.
 */
package com.evmebex.android.feed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 动态/约玩
 * 
 */
public class FeedEntity implements Parcelable {
	public String uuid;//约玩ID
	public String createdtime;//约玩创建时间
	public String like;//约玩点赞
	public String comment;//约玩评论
	public FeedContentEntity content;//动态的具体内容

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getCreatedtime() {
		return createdtime;
	}

	public void setCreatedtime(String createdtime) {
		this.createdtime = createdtime;
	}

	public void setLike(String like) {
		this.like = like;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getLike() {
		return like;
	}

	/**
	 * Despite the accessor name, this returns the content field; the class has no field called
	 * feed.
	 */
	public FeedContentEntity getFeed() {
		return content;
	}

	public void setFeed(FeedContentEntity exFeed) {
		this.content = exFeed;
	}

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The strings go first and the nested content last; the Parcel constructor mirrors this order,
     * and changing one side without the other scrambles every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uuid);
        dest.writeString(this.createdtime);
        dest.writeString(this.like);
        dest.writeString(this.comment);
        dest.writeParcelable(this.content, flags);
    }

    public FeedEntity() {
    }

    /**
     * Rebuilds the instance from writeToParcel's output, loading FeedContentEntity with its own
     * class loader.
     */
    public FeedEntity(Parcel in) {
        this.uuid = in.readString();
        this.createdtime = in.readString();
        this.like = in.readString();
        this.comment = in.readString();
        this.content = in.readParcelable(FeedContentEntity.class.getClassLoader());
    }

    public static final Creator<FeedEntity> CREATOR = new Creator<FeedEntity>() {
        @Override
        public FeedEntity createFromParcel(Parcel source) {
            return new FeedEntity(source);
        }

        @Override
        public FeedEntity[] newArray(int size) {
            return new FeedEntity[size];
        }
    };
}
