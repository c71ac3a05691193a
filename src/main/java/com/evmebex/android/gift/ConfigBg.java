package com.evmebex.android.gift;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Config of gift action 20. The code reads no field of it; it only stands as the parsed config.
 */
public class ConfigBg extends GiftConfigBase {

    public ConfigBg() {
    }

    public ConfigBg(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ConfigBg> CREATOR = new Parcelable.Creator<ConfigBg>() {
        @Override
        public ConfigBg createFromParcel(Parcel source) {
            return new ConfigBg(source);
        }

        @Override
        public ConfigBg[] newArray(int size) {
            return new ConfigBg[size];
        }
    };
}
