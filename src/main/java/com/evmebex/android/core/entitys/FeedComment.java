/*
 * Holds a feed's comment data: the users who liked it, hot comments, the comment list, linked
 * feeds, a timestamp, and the page and count values. writeToParcel and the Parcel constructor move
 * the parcelled fields in one fixed order, rebuilding lists element by element through their
 * CREATORs.
 */
package com.evmebex.android.core.entitys;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.search.entity.FeedInfoBean;
import com.evmebex.greendao.model.UserInfoBean;

import java.util.List;

public class FeedComment implements Parcelable {
	public long timestamp;
	public List<UserInfoBean> like_list;
	public FeedHotCommentEntity hot_list;
	public List<FeedCommentEntity> comment_list;
	public String is_right;
	public int count;
	public int page;
	public List<FeedInfoBean> link_feed;

	public List<UserInfoBean> getLike_list() {
		return like_list;
	}

	public void setLike_list(List<UserInfoBean>  like_list) {
		this.like_list = like_list;
	}

	public FeedHotCommentEntity getHot_list() {
		return hot_list;
	}

	public void setHot_list(FeedHotCommentEntity hot_list) {
		this.hot_list = hot_list;
	}

	public List<FeedCommentEntity> getComment_list() {
		return comment_list;
	}

	public void setComment_list(List<FeedCommentEntity> comment_list) {
		this.comment_list = comment_list;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public String getIs_right() {
		return is_right;
	}

	public void setIs_right(String is_right) {
		this.is_right = is_right;
	}

	public List<FeedInfoBean>  getLink_feed() {
		return link_feed;
	}

	public void setLink_feed(List<FeedInfoBean> link_feed) {
		this.link_feed = link_feed;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Sequence is timestamp, like_list, hot_list, comment_list, is_right, count, page. The
		// Parcel constructor reads the same sequence, so new fields must go in at matching
		// positions in both.
		dest.writeLong(this.timestamp);
		// writeTypedList records a null list as a -1 length, which createTypedArrayList turns back
		// into null rather than an empty list.
		dest.writeTypedList(this.like_list);
		dest.writeParcelable(this.hot_list, flags);
		dest.writeTypedList(this.comment_list);
		dest.writeString(this.is_right);
		dest.writeInt(this.count);
		dest.writeInt(this.page);
	}

	/**
	 * The no-arg constructor leaves every list and hot_list null until they are set.
	 */
	public FeedComment() {
	}

	public FeedComment(Parcel in) {
		this.timestamp = in.readLong();
		this.like_list = in.createTypedArrayList(UserInfoBean.CREATOR);
		// hot_list is a single nested Parcelable read with its own class loader; a null value
		// round-trips as null.
		this.hot_list = in.readParcelable(FeedHotCommentEntity.class.getClassLoader());
		this.comment_list = in.createTypedArrayList(FeedCommentEntity.CREATOR);
		this.is_right = in.readString();
		this.count = in.readInt();
		this.page = in.readInt();
	}

	public static final Parcelable.Creator<FeedComment> CREATOR = new Parcelable.Creator<FeedComment>() {
		@Override
		public FeedComment createFromParcel(Parcel source) {
			return new FeedComment(source);
		}

		@Override
		public FeedComment[] newArray(int size) {
			return new FeedComment[size];
		}
	};
}
