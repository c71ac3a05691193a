package com.evmebex.android.gift;

import android.os.Parcel;
import android.os.Parcelable;

import base.core.common.entity.BaseEntity;

import java.util.List;

public class GiftEntityWrapper extends BaseEntity implements Parcelable{

	public int lngt;
	
	public List<GiftEntity> list;

	public int getLngt() {
		return lngt;
	}

	public void setLngt(int lngt) {
		this.lngt = lngt;
	}

	public List<GiftEntity> getList() {
		return list;
	}

	public void setList(List<GiftEntity> list) {
		this.list = list;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The parcel form is an int followed by the gift list, and the Parcel constructor reads
		// exactly that. Any field added here must be read there at the same position.
		dest.writeInt(this.lngt);
		dest.writeList(this.list);
	}

	public GiftEntityWrapper(Parcel in) {
		this.lngt = in.readInt();
		this.list = in.readArrayList(GiftEntity.class.getClassLoader());
	}

	public static final Parcelable.Creator<GiftEntityWrapper> CREATOR = new Parcelable.Creator<GiftEntityWrapper>() {
		@Override
		public GiftEntityWrapper createFromParcel(Parcel source) {
			return new GiftEntityWrapper(source);
		}

		@Override
		public GiftEntityWrapper[] newArray(int size) {
			return new GiftEntityWrapper[size];
		}
	};
}
