/*
 * Holds one gift record as seven strings. Gson fills them from JSON keys named by SerializedName,
 * and the record moves between Android components as a Parcelable. YardItemBean keeps these in its
 * giftinfo map and rebuilds them with readParcelable.
 */
package com.evmebex.android.reyard.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class YardGiftBean implements Parcelable {

    /**
     * Each SerializedName value repeats its field name, so a field can be renamed in Java without
     * changing the JSON key, as long as the annotation is left as is.
     */
    @SerializedName("gift_id")
    public String gift_id;

    @SerializedName("gift_desc")
    public String gift_desc;

    @SerializedName("gift_time")
    public String gift_time;

    @SerializedName("gift_name")
    public String gift_name;

    @SerializedName("gift_time_view")
    public String gift_time_view;


    @SerializedName("gift_type")
    public String gift_type;

    @SerializedName("gift_key")
    public String gift_key;

    public String getGift_key() {
        return gift_key;
    }

    public void setGift_key(String gift_key) {
        this.gift_key = gift_key;
    }

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getGift_desc() {
        return gift_desc;
    }

    public void setGift_desc(String gift_desc) {
        this.gift_desc = gift_desc;
    }

    public String getGift_time() {
        return gift_time;
    }

    public void setGift_time(String gift_time) {
        this.gift_time = gift_time;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_time_view() {
        return gift_time_view;
    }

    public void setGift_time_view(String gift_time_view) {
        this.gift_time_view = gift_time_view;
    }

    public String getGift_type() {
        return gift_type;
    }

    public void setGift_type(String gift_type) {
        this.gift_type = gift_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write sequence: gift_id, gift_type, gift_name, gift_key, gift_time, gift_time_view,
        // gift_desc, which differs from declaration order. YardGiftBean(Parcel) must read the same
        // seven strings in this exact order. Because every slot is a string, a mismatch raises no
        // error and silently puts values into the wrong fields.
        dest.writeString(this.gift_id);
        dest.writeString(this.gift_type);
        dest.writeString(this.gift_name);
        dest.writeString(this.gift_key);
        dest.writeString(this.gift_time);
        dest.writeString(this.gift_time_view);
        dest.writeString(this.gift_desc);
    }

    public YardGiftBean() {
    }

    /**
     * Reads the seven strings back in the sequence writeToParcel used; a null written for any
     * field comes back as null.
     */
    public YardGiftBean(Parcel in) {
        this.gift_id = in.readString();
        this.gift_type = in.readString();
        this.gift_name = in.readString();
        this.gift_key = in.readString();
        this.gift_time = in.readString();
        this.gift_time_view = in.readString();
        this.gift_desc = in.readString();
    }

    /**
     * Parcel rebuilds gift records through this factory, including the values that YardItemBean
     * restores into giftinfo.
     */
    public static final Parcelable.Creator<YardGiftBean> CREATOR = new Parcelable.Creator<YardGiftBean>() {
        @Override
        public YardGiftBean createFromParcel(Parcel source) {
            return new YardGiftBean(source);
        }

        @Override
        public YardGiftBean[] newArray(int size) {
            return new YardGiftBean[size];
        }
    };
}
