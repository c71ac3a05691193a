/*
 * Extends GiftConfigBase with a scheme string and a keeppanel int, which are parcelled after the
 * base class's data.
 */
package com.evmebex.android.gift;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ConfigLink extends GiftConfigBase{

    /**
     * keeppanel is a primitive int, so it stays 0 unless it is set.
     */
    public int keeppanel;

    @SerializedName("scheme")
    public String scheme;

	public int getKeeppanel() {
		return keeppanel;
	}

	public void setKeeppanel(int keeppanel) {
		this.keeppanel = keeppanel;
	}

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }


    public ConfigLink() {
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
        // scheme is written before keeppanel, the reverse of the field declarations. The Parcel
        // constructor reads in this same order, so the two methods must change together.
        dest.writeString(scheme);
		dest.writeInt(keeppanel);
	}

	public ConfigLink(Parcel in) {
		super(in);
        this.scheme=in.readString();
		this.keeppanel=in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<ConfigLink> CREATOR = new Parcelable.Creator<ConfigLink>() {
		@Override
		public ConfigLink createFromParcel(Parcel source) {
			return new ConfigLink(source);
		}

		@Override
		public ConfigLink[] newArray(int size) {
			return new ConfigLink[size];
		}
	};
}
