/*
 * Pairs an action_id with a raw JSON config string and turns that string into a typed
 * GiftConfigBase subclass on demand. getConfigBase parses on first use if the string is non-empty
 * and nothing is cached yet. prase picks the subclass from actionId and passes the string to the
 * GSON helper. The parcel form carries the id, the raw string and the parsed object, which may be
 * null if parsing never ran.
 */
package com.evmebex.android.gift;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.StringUtils;

public class GiftActionConfig implements Parcelable {
	
	@SerializedName("action_id")
	public int actionId;
	
	public String config;
	
	public GiftConfigBase configBase;

	public int getActionId() {
		return actionId;
	}

	public void setActionId(int actionId) {
		this.actionId = actionId;
	}

	public String getConfigString() {
		return config;
	}

	public GiftConfigBase getConfigBase() {
		// Parses only while configBase is null, and once prase stores a non-null result it is
		// reused. If the id matches no branch or parsing fails, configBase stays null and the next
		// call tries again.
		if(!StringUtils.isEmpty(config)
				&& null == configBase){
			prase();
		}
		return configBase;
	}

	public void setConfigBase(GiftConfigBase configBase) {
		this.configBase = configBase;
	}

	public GiftActionConfig() {
	}
	
	private <T> T getConfig(Class<T> cls, final int actionId) {
		T club = null;
		// Any exception from parsing is printed and swallowed, so callers get null instead of an
		// error.
		try {
			club = GSON.create()
					.data(config).getSync(cls);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return club;
	}
	
	public void prase(){
		int actionId = this.actionId;
		// Ids map to classes as follows: 7 is ConfigFree, 8 and 9 are ConfigPrivilege, 11 is
		// ConfigLimit, 14 and 15 are ConfigLink, 18 is ConfigLevel, 19 is ConfigFans, 20 is
		// ConfigBg and 25 is ConfigShoot. Any other id leaves configBase unchanged, and for
		// example actionId 9 parses config as ConfigPrivilege.
		if(actionId == 7){
			configBase = getConfig(ConfigFree.class, actionId);
		}
		if(actionId == 8 || actionId == 9){
			configBase = getConfig(ConfigPrivilege.class, actionId);
		}
		if(actionId == 11){
			configBase = getConfig(ConfigLimit.class, actionId);
		}
		if(actionId == 14 || actionId == 15){
			configBase = getConfig(ConfigLink.class, actionId);
		}
		if(actionId == 18){
			configBase = getConfig(ConfigLevel.class, actionId);
		}
		if(actionId == 19){
			configBase = getConfig(ConfigFans.class, actionId);
		}
		if(actionId == 20){
			configBase = getConfig(ConfigBg.class, actionId);
		}
		if(actionId == 25){
			configBase = getConfig(ConfigShoot.class, actionId);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.actionId);
		dest.writeString(this.config);
		// writeParcelable stores the concrete class name with the data, so readParcelable can
		// recreate the right subclass. A null configBase is written and read back as null.
		dest.writeParcelable(this.configBase, flags);
	}

	public GiftActionConfig(Parcel in) {
		this.actionId = in.readInt();
		this.config = in.readString();
		this.configBase = in.readParcelable(GiftConfigBase.class.getClassLoader());
	}

	public static final Parcelable.Creator<GiftActionConfig> CREATOR = new Parcelable.Creator<GiftActionConfig>() {
		@Override
		public GiftActionConfig createFromParcel(Parcel source) {
			return new GiftActionConfig(source);
		}

		@Override
		public GiftActionConfig[] newArray(int size) {
			return new GiftActionConfig[size];
		}
	};
}
