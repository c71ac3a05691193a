/*
 * Bundles a focus state, a user id and two UserInfoBean objects, one basic and one detailed, so
 * they can be passed between Android components together. writeToParcel sends userId, userinfo and
 * userDetailInfo in that order, and the Parcel constructor reads those same three fields back.
 */
package com.evmebex.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.friends.bean.FocusonState;
import com.evmebex.greendao.model.UserInfoBean;

public class ParamsEntity implements Parcelable{
	public FocusonState data;
	public String userId;
	public UserInfoBean userinfo;
	public UserInfoBean userDetailInfo;

	public ParamsEntity() {
		super();
	}
	
	/**
	 * The getter and setter expose the field data under the name FocusonState.
	 */
	public FocusonState getFocusonState() {
		return data;
	}

	public UserInfoBean getUserDetailInfo() {
		return userDetailInfo;
	}

	public String getUserId() {
		return userId;
	}

	public UserInfoBean getUserinfo() {
		return userinfo;
	}

	public void setFocusonState(FocusonState data) {
		this.data = data;
	}

	public void setUserDetailInfo(UserInfoBean userDetailInfo) {
		this.userDetailInfo = userDetailInfo;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserinfo(UserInfoBean userinfo) {
		this.userinfo = userinfo;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.userId);
		dest.writeParcelable(this.userinfo, flags);
		dest.writeParcelable(this.userDetailInfo, flags);
	}

	public ParamsEntity(Parcel in) {
		this.userId = in.readString();
		// Both user objects are read with the UserInfoBean class loader, in the order they were
		// written. A null object written by writeParcelable comes back as null.
		this.userinfo = in.readParcelable(UserInfoBean.class.getClassLoader());
		this.userDetailInfo = in.readParcelable(UserInfoBean.class.getClassLoader());
	}

	public static final Creator<ParamsEntity> CREATOR = new Creator<ParamsEntity>() {
		@Override
		public ParamsEntity createFromParcel(Parcel source) {
			return new ParamsEntity(source);
		}

		@Override
		public ParamsEntity[] newArray(int size) {
			return new ParamsEntity[size];
		}
	};
}
