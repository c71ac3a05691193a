/*
 * Queue entry for the gift particle animation: a gift image URL, a count and an optional loaded
 * Drawable. Only giftUrl and count are written to a parcel, so an unparcelled copy has a null
 * drawable until ParticleView sets it after loading the URL.
 */
package com.evmebex.android.leonids;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

public class ParticleItem implements Parcelable {

    public String giftUrl;
    public int count;
    public Drawable drawable;

    public ParticleItem(Parcel in) {
        giftUrl = in.readString();
        count = in.readInt();
    }

    /**
     * Builds an item in code; its fields start as null and 0.
     */
    public ParticleItem() {

    }

    public static final Creator<ParticleItem> CREATOR = new Creator<ParticleItem>() {
        @Override
        public ParticleItem createFromParcel(Parcel in) {
            return new ParticleItem(in);
        }

        @Override
        public ParticleItem[] newArray(int size) {
            return new ParticleItem[size];
        }
    };

    public int getCount() {
        return count;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(giftUrl);
        dest.writeInt(count);
    }
}
