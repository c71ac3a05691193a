/*
 * Carries one keys notice through Parcels. Its fields are private, filled only by the Parcel
 * constructor and read through getters, and writeToParcel writes them back in the same order.
 */
package com.evmebex.android.boxbeans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Keys of a treasure box given to this user (IM secretary message 5001): who sent them, the gift's
 * name and picture, and how many.
 */
public class TreasureBoxAcceptKeysBean implements Parcelable {
    private String senderName;
    private String giftName;
    private String giftAvatar;
    private int count;

    /**
     * Leaves the three strings null and count at 0. The class has no setters.
     */
    public TreasureBoxAcceptKeysBean() {
    }

    /**
     * The order must match writeToParcel: three strings, then the int. Changing one side alone
     * shifts every later field.
     */
    protected TreasureBoxAcceptKeysBean(Parcel in) {
        senderName = in.readString();
        giftName = in.readString();
        giftAvatar = in.readString();
        count = in.readInt();
    }

    public String getSenderName() {
        return senderName;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftAvatar() {
        return giftAvatar;
    }

    public int getCount() {
        return count;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(senderName);
        dest.writeString(giftName);
        dest.writeString(giftAvatar);
        dest.writeInt(count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up CREATOR by name to rebuild instances and to allocate arrays of them.
     */
    public static final Creator<TreasureBoxAcceptKeysBean> CREATOR = new Creator<TreasureBoxAcceptKeysBean>() {
        @Override
        public TreasureBoxAcceptKeysBean createFromParcel(Parcel in) {
            return new TreasureBoxAcceptKeysBean(in);
        }

        @Override
        public TreasureBoxAcceptKeysBean[] newArray(int size) {
            return new TreasureBoxAcceptKeysBean[size];
        }
    };
}
