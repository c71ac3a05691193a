/*
 * Models a banner item that Gson can fill from JSON and that moves between Android components as a
 * Parcelable. The title field is exposed through getBannerName and setBannerName rather than
 * through a title accessor. Parcelling writes all nine fields in one fixed sequence, and CREATOR
 * hands the parcel to the Parcel constructor, which reads them back in that sequence.
 */
package com.evmebex.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BannerEntity implements Parcelable {
    public String id;
    public String image;
    /**
     * Gson fills this field from the JSON key image_short, not from a key named after the field.
     */
    @SerializedName("image_short")public String imageShort;
    public String target;
    public String text;
    public String cid;
    public String title;
    public int hot;
    public int nearby;

    public BannerEntity() {
    }

    /**
     * Returns title. There is no bannerName field, so the banner name always comes from title,
     * both from JSON and from a parcel.
     */
    public String getBannerName() {
        return this.title;
    }

    public String getCid() {
        return this.cid;
    }

    public int getHot() {
        return this.hot;
    }

    public String getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public String getImageShort() {
        return this.imageShort;
    }

    public int getNearby() {
        return this.nearby;
    }

    public String getTarget() {
        return this.target;
    }

    public String getText() {
        return this.text;
    }

    public void setBannerName(String title) {
        this.title = title;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageShort(String imageShort) {
        this.imageShort = imageShort;
    }

    public void setNearby(int nearby) {
        this.nearby = nearby;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel layout is seven strings, then two ints, from id through nearby. The Parcel
     * constructor must read the same sequence, or every later field shifts.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.image);
        dest.writeString(this.imageShort);
        dest.writeString(this.target);
        dest.writeString(this.text);
        dest.writeString(this.cid);
        dest.writeString(this.title);
        dest.writeInt(this.hot);
        dest.writeInt(this.nearby);
    }

    /**
     * Called by CREATOR.createFromParcel. A Parcel stores values without names, so each read takes
     * the next value in the writeToParcel sequence. Adding a field means appending a matching
     * write and read at the same position.
     */
    public BannerEntity(Parcel in) {
        this.id = in.readString();
        this.image = in.readString();
        this.imageShort = in.readString();
        this.target = in.readString();
        this.text = in.readString();
        this.cid = in.readString();
        this.title = in.readString();
        this.hot = in.readInt();
        this.nearby = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild BannerEntity objects and arrays from a
     * parcel.
     */
    public static final Parcelable.Creator<BannerEntity> CREATOR = new Parcelable.Creator<BannerEntity>() {
        public BannerEntity createFromParcel(Parcel source) {
            return new BannerEntity(source);
        }

        public BannerEntity[] newArray(int size) {
            return new BannerEntity[size];
        }
    };
}
