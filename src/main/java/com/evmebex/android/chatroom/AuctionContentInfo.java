/*
 * Carries one auction entry: days, price, relation type and tag, user id and avatar. Gson fills it
 * from JSON and it passes between Android components as a Parcelable. Gson maps the annotated JSON
 * keys onto the public fields. writeToParcel and the Parcel constructor copy the same six fields
 * in one fixed order, and CREATOR uses that order to rebuild instances.
 */
package com.evmebex.android.chatroom;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 竞拍内容
 */
public class AuctionContentInfo implements Parcelable {


    public int days;
    public String price;
    /**
     * Gson writes this field under "reltype" but on reading also accepts "rel_type" or "relType".
     */
    @SerializedName(value = "reltype",alternate = {"rel_type","relType"})
    public int relType;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("rel_type_tag")
    public String relTypeTag;

    public AuctionContentInfo() {
    }

    public String getAvatar() {
        return avatar;
    }

    public int getDays() {
        return days;
    }

    public String getPrice() {
        return price;
    }

    public int getRelType() {
        return relType;
    }

    public String getRelTypeTag() {
        return relTypeTag;
    }

    public int getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRelType(int relType) {
        this.relType = relType;
    }

    public void setRelTypeTag(String relTypeTag) {
        this.relTypeTag = relTypeTag;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (days, price, relType, userId, avatar, relTypeTag) must match the reads
        // in the Parcel constructor exactly. Parcel stores no field names, so swapping two writes
        // would put values into the wrong fields.
        dest.writeInt(this.days);
        dest.writeString(this.price);
        dest.writeInt(this.relType);
        dest.writeInt(this.userId);
        dest.writeString(this.avatar);
        dest.writeString(this.relTypeTag);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them, and a price, avatar or tag
     * written as null comes back as null.
     */
    public AuctionContentInfo(Parcel in) {
        this.days = in.readInt();
        this.price = in.readString();
        this.relType = in.readInt();
        this.userId = in.readInt();
        this.avatar = in.readString();
        this.relTypeTag = in.readString();
    }

    public static final Creator<AuctionContentInfo> CREATOR = new Creator<AuctionContentInfo>() {
        public AuctionContentInfo createFromParcel(Parcel source) {
            return new AuctionContentInfo(source);
        }

        public AuctionContentInfo[] newArray(int size) {
            return new AuctionContentInfo[size];
        }
    };
}
