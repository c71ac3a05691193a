/*
 * Stores one phone contact: the number, a hash, the address-book name and a nickname, with fields
 * for a user id, gouhao, friendship and register values, and the current user's id. The long
 * constructor sets all twelve fields. writeToParcel and the Parcel constructor copy the same
 * twelve in one fixed order, and toString prints them all.
 */
package com.evmebex.android.core.entitys;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 
 * 手机的联系人
 */
public class PhoneContact implements Parcelable{
	public String phone;
	public String hash;
	public String username;
	public String thecontacttname;
	public int  friendship;
	public String user_id;
	public String cur_user_id;//当前user_id
	public String getCur_user_id() {
		return cur_user_id;
	}

	public void setCur_user_id(String cur_user_id) {
		this.cur_user_id = cur_user_id;
	}

	public String subtitle;
	public String gouhao;
	public String update_time;
	public int register;
	/**
	 * 昵称 
	 */
	public String getUsername() {
		return username;
	}
	/**
	 * 昵称 
	 */
	public void setUsername(String username) {
		this.username = username;
	}
	/**
	 * 手机联系人姓名
	 */
	public String getThecontacttname() {
		return thecontacttname;
	}
	/**
	 * 手机联系人姓名
	 */
	public void setThecontacttname(String thecontacttname) {
		this.thecontacttname = thecontacttname;
	}
	
	
	public int getFriendship() {
		return friendship;
	}

	public void setFriendship(int friendship) {
		this.friendship = friendship;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getGouhao() {
		return gouhao;
	}
	/**
	 * 设置 勾号
	 * @param gouhao   勾号ID
	 */
	public void setGouhao(String gouhao) {
		this.gouhao = gouhao;
	}
	public String getUpdate_time() {
		return update_time;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public int getRegister() {
		return register;
	}

	public void setRegister(int register) {
		this.register = register;
	}

	/**
	 * A boxed Long, so it can be null. That is why writeToParcel uses writeValue for it: writeLong
	 * has no way to carry null.
	 */
	public Long _id;

	public Long get_id() {
		return _id;
	}

	public void set_id(Long _id) {
		this._id = _id;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getHash() {
		return hash;
	}

	public void setHash(String hash) {
		this.hash = hash;
	}
	
	
	public PhoneContact(){}

	/**
	 * username is the nickname and thecontacttname is the address-book name. Both are Strings, so
	 * swapping these two arguments compiles but mixes them up, and the same holds for the other
	 * adjacent String parameters.
	 */
	public PhoneContact(Long _id, String phone, String hash, String username, String thecontacttname, int friendship, String user_id, String cur_user_id, String subtitle, String gouhao, String update_time, int register) {
		this._id = _id;
		this.phone = phone;
		this.hash = hash;
		this.username = username;
		this.thecontacttname = thecontacttname;
		this.friendship = friendship;
		this.user_id = user_id;
		this.cur_user_id = cur_user_id;
		this.subtitle = subtitle;
		this.gouhao = gouhao;
		this.update_time = update_time;
		this.register = register;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeValue stores a type tag ahead of the value, so a null _id survives the round trip.
		// The remaining fields must stay in exactly this order to match the Parcel constructor.
		dest.writeValue(this._id);
		dest.writeString(this.phone);
		dest.writeString(this.hash);
		dest.writeString(this.username);
		dest.writeString(this.thecontacttname);
		dest.writeInt(this.friendship);
		dest.writeString(this.user_id);
		dest.writeString(this.cur_user_id);
		dest.writeString(this.subtitle);
		dest.writeString(this.gouhao);
		dest.writeString(this.update_time);
		dest.writeInt(this.register);
	}

	public PhoneContact(Parcel in) {
		// readValue takes a class loader argument. For a Long, the stored type tag alone decides
		// what is read, and the result is cast back to Long, so it may be null.
		this._id = (Long) in.readValue(Long.class.getClassLoader());
		this.phone = in.readString();
		this.hash = in.readString();
		this.username = in.readString();
		this.thecontacttname = in.readString();
		this.friendship = in.readInt();
		this.user_id = in.readString();
		this.cur_user_id = in.readString();
		this.subtitle = in.readString();
		this.gouhao = in.readString();
		this.update_time = in.readString();
		this.register = in.readInt();
	}

	public static final Creator<PhoneContact> CREATOR = new Creator<PhoneContact>() {
		@Override
		public PhoneContact createFromParcel(Parcel source) {
			return new PhoneContact(source);
		}

		@Override
		public PhoneContact[] newArray(int size) {
			return new PhoneContact[size];
		}
	};

	@Override
	public String toString() {
		// Includes every field, phone and hash among them. String fields appear in single quotes,
		// so a null string prints as 'null'.
		return "PhoneContact{" + "_id=" + _id + ", phone='" + phone + '\'' + ", hash='" + hash + '\'' + ", username='" + username + '\'' + ", thecontacttname='" + thecontacttname + '\'' + ", friendship=" + friendship + ", user_id='" + user_id + '\'' + ", cur_user_id='" + cur_user_id + '\'' + ", subtitle='" + subtitle + '\'' + ", gouhao='" + gouhao + '\'' + ", update_time='" + update_time + '\'' + ", register=" + register + '}';
	}
}
