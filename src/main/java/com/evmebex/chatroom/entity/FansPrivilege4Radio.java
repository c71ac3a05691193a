/*
 * Holds one fan privilege entry: level, status, remaining amount, price and their display strings,
 * product type and package type. Gson fills every field from the snake-case JSON key in its
 * annotation, and the class can be passed through an Android Parcel. Reading in the Parcel
 * constructor follows the exact order used in writeToParcel, which differs from the field
 * declaration order.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * desc   :  电台粉丝特权实体
 */

public class FansPrivilege4Radio implements Parcelable {

    @SerializedName(value = "level")
    public int level;
    @SerializedName(value = "status")
    public int status;
    /**
     * A long, so it is written with writeLong and read with readLong; switching it to int on one
     * side only would shift every later field in the Parcel.
     */
    @SerializedName(value = "remain")
    public long remain;
    @SerializedName(value = "price")
    public int price;
    @SerializedName(value = "product_type")
    public String productType;
    @SerializedName(value = "remain_str")
    public String remainDesc;
    @SerializedName(value = "price_str")
    public String priceDesc;
    @SerializedName(value = "package_type")
    public int packageType;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getRemain() {
        return remain;
    }

    public void setRemain(long remain) {
        this.remain = remain;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getRemainDesc() {
        return remainDesc;
    }

    public void setRemainDesc(String remainDesc) {
        this.remainDesc = remainDesc;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public FansPrivilege4Radio() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is level, status, remain, remainDesc, price, priceDesc, productType, packageType; each
     * display string sits right after the value it describes rather than in declaration order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.level);
        dest.writeInt(this.status);
        dest.writeLong(this.remain);
        dest.writeString(this.remainDesc);
        dest.writeInt(this.price);
        dest.writeString(this.priceDesc);
        dest.writeString(this.productType);
        dest.writeInt(this.packageType);
    }

    /**
     * Must read the same eight values in the same order as writeToParcel; reading price before
     * remainDesc, for instance, would pull an int where a string was written and misread every
     * following field.
     */
    public FansPrivilege4Radio(Parcel in) {
        this.level = in.readInt();
        this.status = in.readInt();
        this.remain = in.readLong();
        this.remainDesc = in.readString();
        this.price = in.readInt();
        this.priceDesc = in.readString();
        this.productType = in.readString();
        this.packageType = in.readInt();
    }

    public static final Creator<FansPrivilege4Radio> CREATOR = new Creator<FansPrivilege4Radio>() {
        @Override
        public FansPrivilege4Radio createFromParcel(Parcel source) {
            return new FansPrivilege4Radio(source);
        }

        @Override
        public FansPrivilege4Radio[] newArray(int size) {
            return new FansPrivilege4Radio[size];
        }
    };
}
