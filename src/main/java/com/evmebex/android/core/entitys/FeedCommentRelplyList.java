/*
 * Groups a list of reply entries with a separate FeedCommentEntity, a MomentRightBean and an
 * is_right string, and parcels them in a fixed order.
 */
package com.evmebex.android.core.entitys;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.reyard.bean.MomentRightBean;

import java.util.List;

public class FeedCommentRelplyList implements  Parcelable {
	public List<FeedCommentEntity> item_list;
	public FeedCommentEntity all_comment_info;
	public MomentRightBean yard_right;
	public String is_right;


	public List<FeedCommentEntity> getItem_list() {
		return item_list;
	}
	public void setItem_list(List<FeedCommentEntity> item_list) {
		this.item_list = item_list;
	}

	public FeedCommentEntity getAll_comment_info() {
		return all_comment_info;
	}
	public void setAll_comment_info(FeedCommentEntity all_comment_info) {
		this.all_comment_info = all_comment_info;
	}

	public MomentRightBean getYard_right() {
		return yard_right;
	}
	public void setYard_right(MomentRightBean yard_right) {
		this.yard_right = yard_right;
	}

	public String getIs_right() {
		return is_right;
	}
	public void setIs_right(String is_right) {
		this.is_right = is_right;
	}


	/**
	 * The no-arg constructor leaves all four fields null.
	 */
	public FeedCommentRelplyList() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Order is item_list, all_comment_info, yard_right, is_right. The Parcel constructor reads
		// in the same order, so both must change together.
		dest.writeTypedList(this.item_list);
		dest.writeParcelable(this.all_comment_info, flags);
		dest.writeParcelable(this.yard_right, flags);
		dest.writeString(this.is_right);
	}

	public FeedCommentRelplyList(Parcel in) {
		// A null item_list, written as a -1 length, is rebuilt as null rather than an empty list;
		// each element goes through FeedCommentEntity.CREATOR.
		this.item_list = in.createTypedArrayList(FeedCommentEntity.CREATOR);
		this.all_comment_info = in.readParcelable(FeedCommentEntity.class.getClassLoader());
		// A null yard_right comes back as null.
		this.yard_right = in.readParcelable(MomentRightBean.class.getClassLoader());
		this.is_right = in.readString();
	}

	public static final Parcelable.Creator<FeedCommentRelplyList> CREATOR = new Parcelable.Creator<FeedCommentRelplyList>() {
		@Override
		public FeedCommentRelplyList createFromParcel(Parcel source) {
			return new FeedCommentRelplyList(source);
		}

		@Override
		public FeedCommentRelplyList[] newArray(int size) {
			return new FeedCommentRelplyList[size];
		}
	};
}
