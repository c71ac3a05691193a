/*
 * Holds one comment: its ids, text, display strings, creation time, the mentioned user, agree
 * counts, image strings, reply count and a reply list. Each FeedCommentEntity in that list carries
 * its own FeedCommentInfo, so replies can nest. Identity rests on id alone through equals and
 * hashCode. writeToParcel and the Parcel constructor move all 19 fields in one fixed order,
 * recursing into nested entries.
 */
package com.evmebex.android.core.entitys;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.greendao.model.UserInfoBean;

import java.util.ArrayList;

public class FeedCommentInfo implements  Parcelable {
	/**
	 * The nine String fields here default to "", so a new instance returns "" rather than null,
	 * while values read from a Parcel may be null.
	 */
	public String id = "";	//评论id
	public String content = "";
	public String number = "";
	public String c_lou = "";
	public String at = "";
	public String show_time = "";
	public String comment_id = "";
	public String at_comment_id = "";
	public String type = "";
	public long create_time = 0;
	/**
	 * at_info starts as an empty UserInfoBean, so it is non-null until it is set or replaced by a
	 * parcel read.
	 */
	public UserInfoBean at_info = new UserInfoBean();
	/**
	 * is_agree, images, reply_list and the other fields without initialisers start as null or 0.
	 */
	public String is_agree;
	public int agree_count;
	public String agree_count_view;
	public ArrayList<String> images;
	public int reply_count;
	public ArrayList<FeedCommentEntity> reply_list;
	public String reply_count_view;
	public int isDeleted;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getC_lou() {
		return c_lou;
	}

	public void setC_lou(String c_lou) {
		this.c_lou = c_lou;
	}

	public String getAt() {
		return at;
	}

	public void setAt(String at) {
		this.at = at;
	}

	public String getShow_time() {
		return show_time;
	}

	public void setShow_time(String show_time) {
		this.show_time = show_time;
	}

	public String getComment_id() {
		return comment_id;
	}

	public void setComment_id(String comment_id) {
		this.comment_id = comment_id;
	}

	public String getAt_comment_id() {
		return at_comment_id;
	}

	public void setAt_comment_id(String at_comment_id) {
		this.at_comment_id = at_comment_id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public long getCreate_time() {
		return create_time;
	}

	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}

	public UserInfoBean getAt_info() {
		return at_info;
	}

	public void setAt_info(UserInfoBean at_info) {
		this.at_info = at_info;
	}

	public String getIs_agree() {
		return is_agree;
	}

	public void setIs_agree(String is_agree) {
		this.is_agree = is_agree;
	}

	public int getAgree_count() {
		return agree_count;
	}

	public void setAgree_count(int agree_count) {
		this.agree_count = agree_count;
	}

	public String getAgree_count_view() {
		return agree_count_view;
	}

	public void setAgree_count_view(String agree_count_view) {
		this.agree_count_view = agree_count_view;
	}

	public ArrayList<String> getImages() {
		return images;
	}

	public void setImages(ArrayList<String> images) {
		this.images = images;
	}

	public int getReply_count() {
		return reply_count;
	}

	public void setReply_count(int reply_count) {
		this.reply_count = reply_count;
	}

	public ArrayList<FeedCommentEntity> getReply_list() {
		return reply_list;
	}

	public void setReply_list(ArrayList<FeedCommentEntity> reply_list) {
		this.reply_list = reply_list;
	}

	public String getReply_count_view() {
		return reply_count_view;
	}

	public void setReply_count_view(String reply_count_view) {
		this.reply_count_view = reply_count_view;
	}

	public int getIsDeleted() {
		return isDeleted;
	}

	public void setIsDeleted(int isDeleted) {
		this.isDeleted = isDeleted;
	}

	/**
	 * Only id is compared. Two comments with id "5" are equal even when their content differs, and
	 * two with null ids are equal too.
	 */
	@Override
	public boolean equals(Object obj) {
		if (null == obj) {
			return false;
		}
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof FeedCommentInfo))
			return (false);
		FeedCommentInfo entity = (FeedCommentInfo) obj;
		boolean otherEquality = false;
		otherEquality = this.id != null ? this.id.equals(entity.id)
				: entity.id == null;
		return otherEquality;
	}

	/**
	 * Matches equals by hashing id alone, using 0 for a null id, so equal comments always share a
	 * hash.
	 */
	@Override
	public int hashCode() {
		int hash = 0;
		hash =  this.id != null ? this.id.hashCode() : 0;
		return hash;

	}

	public FeedCommentInfo() {
	}


	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Field order here must match the reads in the Parcel constructor one for one. Inserting a
	 * write without the matching read shifts every later value.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.content);
		dest.writeString(this.number);
		dest.writeString(this.c_lou);
		dest.writeString(this.at);
		dest.writeString(this.show_time);
		dest.writeString(this.comment_id);
		dest.writeString(this.at_comment_id);
		dest.writeString(this.type);
		dest.writeLong(this.create_time);
		dest.writeParcelable(this.at_info, flags);
		dest.writeString(this.is_agree);
		dest.writeInt(this.agree_count);
		dest.writeString(this.agree_count_view);
		// A null images list is written as a -1 length, and createStringArrayList gives null back.
		dest.writeStringList(this.images);
		dest.writeInt(this.reply_count);
		// Each reply is written through FeedCommentEntity.writeToParcel, which writes its own
		// FeedCommentInfo again, so deep reply chains grow the parcel at every level.
		dest.writeTypedList(this.reply_list);
		dest.writeString(this.reply_count_view);
		dest.writeInt(this.isDeleted);
	}

	public FeedCommentInfo(Parcel in) {
		this.id = in.readString();
		this.content = in.readString();
		this.number = in.readString();
		this.c_lou = in.readString();
		this.at = in.readString();
		this.show_time = in.readString();
		this.comment_id = in.readString();
		this.at_comment_id = in.readString();
		this.type = in.readString();
		this.create_time = in.readLong();
		// Reads back whatever was written, so an at_info set to null stays null instead of taking
		// the default empty bean.
		this.at_info = in.readParcelable(UserInfoBean.class.getClassLoader());
		this.is_agree = in.readString();
		this.agree_count = in.readInt();
		this.agree_count_view = in.readString();
		this.images = in.createStringArrayList();
		this.reply_count = in.readInt();
		this.reply_list = in.createTypedArrayList(FeedCommentEntity.CREATOR);
		this.reply_count_view = in.readString();
		this.isDeleted = in.readInt();
	}

	public static final Parcelable.Creator<FeedCommentInfo> CREATOR = new Parcelable.Creator<FeedCommentInfo>() {
		@Override
		public FeedCommentInfo createFromParcel(Parcel source) {
			return new FeedCommentInfo(source);
		}

		@Override
		public FeedCommentInfo[] newArray(int size) {
			return new FeedCommentInfo[size];
		}
	};
}
