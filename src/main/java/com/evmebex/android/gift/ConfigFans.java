/*
 * Extends GiftConfigBase with five int settings and appends them to the parcel form after the base
 * class's own data.
 */
package com.evmebex.android.gift;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfigFans extends GiftConfigBase {
	
	/**
	 * All five settings are primitive ints, so each stays 0 unless it is set.
	 */
	public int room_type;
	
	public int fanstype;
	
	public int zuan_speed_up;
	
	public int xing_speed_up;
	
	public int exp;
	
	public int getExp() {
		return exp;
	}

	public void setExp(int exp) {
		this.exp = exp;
	}

	public int getRoom_type() {
		return room_type;
	}

	public void setRoom_type(int room_type) {
		this.room_type = room_type;
	}

	public int getFanstype() {
		return fanstype;
	}

	public void setFanstype(int fanstype) {
		this.fanstype = fanstype;
	}

	public int getZuan_speed_up() {
		return zuan_speed_up;
	}

	public void setZuan_speed_up(int zuan_speed_up) {
		this.zuan_speed_up = zuan_speed_up;
	}

	public int getXing_speed_up() {
		return xing_speed_up;
	}

	public void setXing_speed_up(int xing_speed_up) {
		this.xing_speed_up = xing_speed_up;
	}

	public ConfigFans() {
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The base class writes first and the Parcel constructor calls super(in) first, so the
		// base data always comes before these fields. The five ints then follow in the same order
		// on both sides.
		super.writeToParcel(dest, flags);
		dest.writeInt(room_type);
		dest.writeInt(fanstype);
		dest.writeInt(zuan_speed_up);
		dest.writeInt(xing_speed_up);
		dest.writeInt(exp);
	}

	public ConfigFans(Parcel in) {
		super(in);
		this.room_type = in.readInt();
		this.fanstype = in.readInt();
		this.zuan_speed_up=in.readInt();
		this.xing_speed_up=in.readInt();
		this.exp=in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<ConfigFans> CREATOR = new Parcelable.Creator<ConfigFans>() {
		@Override
		public ConfigFans createFromParcel(Parcel source) {
			return new ConfigFans(source);
		}

		@Override
		public ConfigFans[] newArray(int size) {
			return new ConfigFans[size];
		}
	};
}
