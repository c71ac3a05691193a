/*
 * Pairs a commenter's UserInfoBean with a FeedCommentInfo, plus a total string and another
 * FeedCommentEntity of the same type. Equality and hashing look only at userinfo and commentinfo,
 * so two entries that differ only in comments_total or all_comment_info count as equal.
 */
package com.evmebex.android.core.entitys;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.greendao.model.UserInfoBean;

public class FeedCommentEntity implements  Parcelable {
	public UserInfoBean userinfo;
	public FeedCommentInfo commentinfo;
	public String comments_total;
	public FeedCommentEntity all_comment_info;



	public UserInfoBean getUserinfo() {
		return userinfo;
	}

	public void setUserinfo(UserInfoBean userinfo) {
		this.userinfo = userinfo;
	}

	public FeedCommentInfo getCommentinfo() {
		return commentinfo;
	}

	public void setCommentinfo(FeedCommentInfo commentinfo) {
		this.commentinfo = commentinfo;
	}


	public FeedCommentEntity getAll_comment_info() {
		return all_comment_info;
	}

	public void setAll_comment_info(FeedCommentEntity all_comment_info) {
		this.all_comment_info = all_comment_info;
	}

	public String getComments_total() {
		return comments_total;
	}

	public void setComments_total(String comments_total) {
		this.comments_total = comments_total;
	}

	/**
	 * Checks run in order: null gives false, the same reference gives true, and a
	 * non-FeedCommentEntity gives false. Then userinfo and commentinfo are each compared
	 * null-safely, with two nulls counting as a match.
	 */
	@Override
	public boolean equals(Object obj) {
		if (null == obj) {
			return false;
		}

		if (this == obj) {
			return true;
		}

		if (!(obj instanceof FeedCommentEntity))
		{
			return false;
		}

		FeedCommentEntity entity = (FeedCommentEntity) obj;
		boolean otherEquality = false;
        if (this.userinfo != null ? !this.userinfo.equals(entity.userinfo) : entity.userinfo != null) {
            return false;
        }

        otherEquality = this.commentinfo != null ? this.commentinfo
				.equals(entity.commentinfo)
				: entity.commentinfo == null;

		return otherEquality;
	}

	/**
	 * Folds the same two fields that equals uses, so equal entries hash alike. For a null userinfo
	 * and a commentinfo hashing to 7, the result is (0*31+0)*31+7 = 7.
	 */
	@Override
	public int hashCode() {
		int hash = 0;
        hash = hash * 31
                + (this.userinfo != null ? this.userinfo.hashCode() : 0);
        hash = hash * 31
                + (this.commentinfo != null ? this.commentinfo.hashCode() : 0);
		return hash;
	}

	public FeedCommentEntity() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes userinfo, commentinfo, comments_total, then all_comment_info. The nested entry is
	 * written by its own writeToParcel, and the Parcel constructor must keep this order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.userinfo, flags);
		dest.writeParcelable(this.commentinfo, flags);
		dest.writeString(this.comments_total);
		dest.writeParcelable(this.all_comment_info, flags);
	}

	public FeedCommentEntity(Parcel in) {
		this.userinfo = in.readParcelable(UserInfoBean.class.getClassLoader());
		this.commentinfo = in.readParcelable(FeedCommentInfo.class.getClassLoader());
		this.comments_total = in.readString();
		this.all_comment_info = in.readParcelable(FeedCommentInfo.class.getClassLoader());
	}

	public static final Parcelable.Creator<FeedCommentEntity> CREATOR = new Parcelable.Creator<FeedCommentEntity>() {
		@Override
		public FeedCommentEntity createFromParcel(Parcel source) {
			return new FeedCommentEntity(source);
		}

		@Override
		public FeedCommentEntity[] newArray(int size) {
			return new FeedCommentEntity[size];
		}
	};
}
