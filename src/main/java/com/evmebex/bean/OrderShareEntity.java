/*
 * Share payload that Gson maps from the alertTitle, alertImageUrl and shareUrl keys onto title,
 * imageUrl and shareUrl, and that is parcelled as three strings in that order.
 */
package com.evmebex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderShareEntity implements Parcelable{

    /**
     * The field name differs from its JSON key: renaming the field keeps the mapping, but changing
     * the annotation value breaks it.
     */
    @SerializedName("alertTitle")
    public String title;
    @SerializedName("alertImageUrl")
    public String imageUrl;
    @SerializedName("shareUrl")
    public String shareUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Reads title, imageUrl and shareUrl in the order writeToParcel writes them; since all three
     * are strings, a misordered read would not fail and would put values in the wrong fields.
     */
    public OrderShareEntity(Parcel in) {
        this.title = in.readString();
        this.imageUrl = in.readString();
        this.shareUrl = in.readString();
    }

    public static final Creator<OrderShareEntity> CREATOR = new Creator<OrderShareEntity>() {
        @Override
        public OrderShareEntity createFromParcel(Parcel in) {
            return new OrderShareEntity(in);
        }

        @Override
        public OrderShareEntity[] newArray(int size) {
            return new OrderShareEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(imageUrl);
        dest.writeString(shareUrl);
    }
}
