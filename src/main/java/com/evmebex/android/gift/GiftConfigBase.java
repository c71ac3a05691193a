package com.evmebex.android.gift;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of the typed gift action configs (ConfigFree, ConfigLink, ConfigFans ...) that
 * GiftActionConfig parses from its JSON by action id. It has no fields of its own; each subclass
 * writes its fields after calling super.writeToParcel.
 */
public abstract class GiftConfigBase implements Parcelable {

    public GiftConfigBase() {
    }

    public GiftConfigBase(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
