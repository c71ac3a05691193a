/*
 * Holds a discount flag with its text, two banner image and link pairs, and two background texts,
 * and moves them through a Parcel. Fields are written and read in declaration order: one int
 * first, then seven strings.
 */
package com.evmebex.android.replay.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerUserPayBean implements Parcelable {
    /**
     * discount_activity is the only int; all other fields are strings and may be null.
     */
    public int discount_activity;
    public String discount_activity_desc;
    public String banner_image;
    /**
     * The second banner pair, banner_image2 and banner_link2, is stored beside the first; nothing
     * in this class checks that an image has its link.
     */
    public String banner_link;
    public String banner_image2;
    public String banner_link2;
    public String bg_text1;
    public String bg_text2;

    public String getBanner_image() {
        return banner_image;
    }

    public String getBanner_image2() {
        return banner_image2;
    }

    public String getBanner_link() {
        return banner_link;
    }

    public String getBanner_link2() {
        return banner_link2;
    }

    public String getBg_text1() {
        return bg_text1;
    }

    public String getBg_text2() {
        return bg_text2;
    }

    public int getDiscount_activity() {
        return discount_activity;
    }

    public String getDiscount_activity_desc() {
        return discount_activity_desc;
    }

    public void setBanner_image(String banner_image) {
        this.banner_image = banner_image;
    }

    public void setBanner_image2(String banner_image2) {
        this.banner_image2 = banner_image2;
    }

    public void setBanner_link(String banner_link) {
        this.banner_link = banner_link;
    }

    public void setBanner_link2(String banner_link2) {
        this.banner_link2 = banner_link2;
    }

    public void setBg_text1(String bg_text1) {
        this.bg_text1 = bg_text1;
    }

    public void setBg_text2(String bg_text2) {
        this.bg_text2 = bg_text2;
    }

    public void setDiscount_activity(int discount_activity) {
        this.discount_activity = discount_activity;
    }

    public void setDiscount_activity_desc(String discount_activity_desc) {
        this.discount_activity_desc = discount_activity_desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int is written first; the Parcel constructor reads it first as well, and inserting a
        // field here without the same read there would shift every later string.
        dest.writeInt(this.discount_activity);
        dest.writeString(this.discount_activity_desc);
        dest.writeString(this.banner_image);
        dest.writeString(this.banner_link);
        dest.writeString(this.banner_image2);
        dest.writeString(this.banner_link2);
        dest.writeString(this.bg_text1);
        dest.writeString(this.bg_text2);
    }

    public CustomerUserPayBean() {
    }

    /**
     * Mirrors the write order exactly: the int first, then the seven strings in declaration order.
     */
    public CustomerUserPayBean(Parcel in) {
        this.discount_activity = in.readInt();
        this.discount_activity_desc = in.readString();
        this.banner_image = in.readString();
        this.banner_link = in.readString();
        this.banner_image2 = in.readString();
        this.banner_link2 = in.readString();
        this.bg_text1 = in.readString();
        this.bg_text2 = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR when it rebuilds a CustomerUserPayBean from a
     * Parcel.
     */
    public static final Parcelable.Creator<CustomerUserPayBean> CREATOR = new Parcelable.Creator<CustomerUserPayBean>() {
        @Override
        public CustomerUserPayBean createFromParcel(Parcel source) {
            return new CustomerUserPayBean(source);
        }

        @Override
        public CustomerUserPayBean[] newArray(int size) {
            return new CustomerUserPayBean[size];
        }
    };
}
