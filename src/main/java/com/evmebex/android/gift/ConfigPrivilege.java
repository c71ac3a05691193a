/*
 * Extends GiftConfigBase with a level id, two color strings and a description. SerializedName maps
 * the JSON keys lvid, bgcolor and dbgcolor onto camel-case fields. The parcel form holds the base
 * data first, then the three strings, then lvId.
 */
package com.evmebex.android.gift;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ConfigPrivilege extends GiftConfigBase {
	
	@SerializedName("lvid")
	public int lvId;
	
	@SerializedName("bgcolor")
	public String bgColor;
	
	@SerializedName("dbgcolor")
	public String dbgColor;
	
	/**
	 * desc has no SerializedName, so Gson uses the field name itself as its JSON key.
	 */
	public String desc;
	
	public ConfigPrivilege() {
	}

	public int getLvId() {
		return lvId;
	}

	public void setLvId(int lvId) {
		this.lvId = lvId;
	}

	public String getBgColor() {
		return bgColor;
	}

	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}

	public String getDbgColor() {
		return dbgColor;
	}

	public void setDbgColor(String dbgColor) {
		this.dbgColor = dbgColor;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// lvId is written last even though it is declared first. The Parcel constructor reads the
		// three strings and then the int in this same order, so both methods must change together.
		dest.writeString(this.bgColor);
		dest.writeString(this.dbgColor);
		dest.writeString(this.desc);
		dest.writeInt(lvId);
	}

	public ConfigPrivilege(Parcel in) {
		super(in);
		this.bgColor = in.readString();
		this.dbgColor = in.readString();
		this.desc = in.readString();
		this.lvId = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<ConfigPrivilege> CREATOR = new Parcelable.Creator<ConfigPrivilege>() {
		@Override
		public ConfigPrivilege createFromParcel(Parcel source) {
			return new ConfigPrivilege(source);
		}

		@Override
		public ConfigPrivilege[] newArray(int size) {
			return new ConfigPrivilege[size];
		}
	};
}
