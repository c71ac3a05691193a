/*
 * Parcelable record pairing a user's id, name and avatar string with a gift id. The Parcel
 * constructor and writeToParcel share the order user_id, user_name, user_avatar, gift_id, and
 * CREATOR rebuilds instances through that constructor.
 */
package com.evmebex.android.gift.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GiftDear  implements Parcelable{
    public long user_id;
    public String user_name;
    public String user_avatar;
    public long gift_id;



    /**
     * This is the only constructor declared, so new GiftDear() is not available and instances are
     * built from a Parcel.
     */
    public GiftDear(Parcel in) {
        user_id = in.readLong();
        user_name = in.readString();
        user_avatar = in.readString();
        gift_id = in.readLong();
    }


    public long getGift_id() {
        return gift_id;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public long getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setGift_id(long gift_id) {
        this.gift_id = gift_id;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both ids are written as longs, and the strings may be null. The long slots at each end
        // must line up exactly with the constructor's reads.
        dest.writeLong(user_id);
        dest.writeString(user_name);
        dest.writeString(user_avatar);
        dest.writeLong(gift_id);
    }

    public static final Creator<GiftDear> CREATOR = new Creator<GiftDear>() {
        @Override
        public GiftDear createFromParcel(Parcel in) {
            return new GiftDear(in);
        }

        @Override
        public GiftDear[] newArray(int size) {
            return new GiftDear[size];
        }
    };
}
