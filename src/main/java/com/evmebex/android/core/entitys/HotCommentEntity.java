/*
 * Carries a list of comment entities with a string is_right, a count and a page number, and
 * round-trips them through Android Parcels. writeToParcel writes the list, is_right, count and
 * page in that order, and the Parcel constructor reached via CREATOR reads them in the same order.
 * A field added on one side must therefore be added at the same position on the other, or later
 * values shift.
 */
package com.evmebex.android.core.entitys;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HotCommentEntity implements Parcelable{
	public List<FeedCommentEntity> item_list;
	public String is_right;
	public int count;
	public int page;

	public int getCount() {
		return count;
	}

	public String getIs_right() {
		return is_right;
	}

	public List<FeedCommentEntity> getItem_list() {
		return item_list;
	}

	public int getPage() {
		return page;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setIs_right(String is_right) {
		this.is_right = is_right;
	}

	public void setItem_list(List<FeedCommentEntity> item_list) {
		this.item_list = item_list;
	}

	public void setPage(int page) {
		this.page = page;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A null item_list is written as a null marker and read back as null rather than as an
		// empty list.
		dest.writeTypedList(this.item_list);
		dest.writeString(this.is_right);
		dest.writeInt(this.count);
		dest.writeInt(this.page);
	}

	public static final Parcelable.Creator<HotCommentEntity> CREATOR = new Parcelable.Creator<HotCommentEntity>() {

		@Override
		public HotCommentEntity createFromParcel(Parcel source) {
			return new HotCommentEntity(source);
		}

		@Override
		public HotCommentEntity[] newArray(int size) {
			return new HotCommentEntity[size];
		}

	};
	
	public HotCommentEntity(){
		
	}

	public HotCommentEntity(Parcel in) {
		this.item_list = in.createTypedArrayList(FeedCommentEntity.CREATOR);
		this.is_right = in.readString();
		this.count = in.readInt();
		this.page = in.readInt();
	}
}
