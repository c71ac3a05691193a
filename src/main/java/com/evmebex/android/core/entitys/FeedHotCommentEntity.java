/*
 * Holds a list of comment entities plus the int is_more, and moves both through Android Parcels.
 * writeToParcel writes the list and then the int, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.evmebex.android.core.entitys;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FeedHotCommentEntity implements Parcelable {
	public List<FeedCommentEntity> item_list;
	public int is_more;

	
	public int getIs_more() {
		return is_more;
	}

	public List<FeedCommentEntity> getItem_list() {
		return item_list;
	}

	public void setIs_more(int is_more) {
		this.is_more = is_more;
	}

	public void setItem_list(List<FeedCommentEntity> item_list) {
		this.item_list = item_list;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The list has to go first because the Parcel constructor reads it first. A null item_list
		// is written as a null marker, and createTypedArrayList reads that back as null, not as an
		// empty list.
		dest.writeTypedList(this.item_list);
		dest.writeInt(this.is_more);
	}

	public static final Parcelable.Creator<FeedHotCommentEntity> CREATOR = new Parcelable.Creator<FeedHotCommentEntity>() {

		@Override
		public FeedHotCommentEntity createFromParcel(Parcel source) {
			return new FeedHotCommentEntity(source);
		}

		@Override
		public FeedHotCommentEntity[] newArray(int size) {
			return new FeedHotCommentEntity[size];
		}

	};
	
	public FeedHotCommentEntity(){
		
	}

	public FeedHotCommentEntity(Parcel in) {
		this.item_list = in.createTypedArrayList(FeedCommentEntity.CREATOR);
		this.is_more = in.readInt();
	}
}
