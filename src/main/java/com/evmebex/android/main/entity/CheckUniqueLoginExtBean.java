/*
 * Carries a login result across Android Parcels: three strings, a list of GameEntity objects and a
 * UserInfoBean. writeToParcel lays them out as login_type, first, token, the typed game list, then
 * the user info. The Parcel constructor reads them in that same order, so both must change
 * together.
 */
package com.evmebex.android.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.gamearea.entity.GameEntity;
import com.evmebex.greendao.model.UserInfoBean;

import java.util.ArrayList;

public class CheckUniqueLoginExtBean implements Parcelable{

	public String login_type;
	public String first;
	public String token;
	public ArrayList<GameEntity> user_game_history;
	public UserInfoBean userinfo;
	
	
	public CheckUniqueLoginExtBean() {
		super();
	}


	public String getLogin_type() {
		return login_type;
	}


	public String getFirst() {
		return first;
	}


	public String getToken() {
		return token;
	}


	public ArrayList<GameEntity> getUser_game_history() {
		return user_game_history;
	}


	public UserInfoBean getUserinfo() {
		return userinfo;
	}


	public void setLogin_type(String login_type) {
		this.login_type = login_type;
	}


	public void setFirst(String first) {
		this.first = first;
	}


	public void setToken(String token) {
		this.token = token;
	}


	public void setUser_game_history(ArrayList<GameEntity> user_game_history) {
		this.user_game_history = user_game_history;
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
		dest.writeString(login_type);
		dest.writeString(first);
		dest.writeString(token);
		// writeTypedList stores a count before the items, or -1 for a null list, which
		// createTypedArrayList turns back into null.
		dest.writeTypedList(user_game_history);
		dest.writeParcelable(userinfo, flags);
	}
	
	public CheckUniqueLoginExtBean(Parcel source){
		login_type = source.readString();
		first = source.readString();
		token = source.readString();
		// Needs GameEntity.CREATOR to rebuild each list item, and this read must come before
		// readParcelable to match the write order.
		user_game_history = source.createTypedArrayList(GameEntity.CREATOR);
		// readParcelable resolves the class name stored in the parcel using UserInfoBean's class
		// loader, and yields null when null was written.
		userinfo = source.readParcelable(UserInfoBean.class.getClassLoader());
	}
	
	public static final Creator<CheckUniqueLoginExtBean> CREATOR = new Creator<CheckUniqueLoginExtBean>() {
		@Override
		public CheckUniqueLoginExtBean[] newArray(int size) {
			return new CheckUniqueLoginExtBean[size];
		}

		@Override
		public CheckUniqueLoginExtBean createFromParcel(Parcel source) {
			return new CheckUniqueLoginExtBean(source);
		}
	};
}
