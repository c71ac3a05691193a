/*
 * Groups the icon settings for five app sections (home page under JSON key index, chat room,
 * community, im and mine) plus a background image string. Each section is described by an
 * IconRecommendConfigType. Gson fills the object from JSON, and it travels nested inside
 * IconRecommendBean's Parcel. The Parcel constructor reads the five section objects and then the
 * string in exactly the order writeToParcel writes them.
 */
package com.evmebex.android.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

    public class IconRecommendConfig implements Parcelable {

    public IconRecommendConfig() {
    }

    @SerializedName(value = "index")
    public IconRecommendConfigType homePage;
    @SerializedName(value = "chatroom")
    public IconRecommendConfigType chatRoom;
    public IconRecommendConfigType community;
    public IconRecommendConfigType im;
    public IconRecommendConfigType mine;
    @SerializedName(value = "background_img")
    public String backgroundImg;

    public static final Creator<IconRecommendConfig> CREATOR = new Creator<IconRecommendConfig>() {
        @Override
        public IconRecommendConfig createFromParcel(Parcel in) {
            return new IconRecommendConfig(in);
        }

        @Override
        public IconRecommendConfig[] newArray(int size) {
            return new IconRecommendConfig[size];
        }
    };

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public IconRecommendConfigType getChatRoom() {
        return chatRoom;
    }

    public IconRecommendConfigType getCommunity() {
        return community;
    }

    public IconRecommendConfigType getHomePage() {
        return homePage;
    }

    public IconRecommendConfigType getIm() {
        return im;
    }

    public IconRecommendConfigType getMine() {
        return mine;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public void setChatRoom(IconRecommendConfigType chatRoom) {
        this.chatRoom = chatRoom;
    }

    public void setCommunity(IconRecommendConfigType community) {
        this.community = community;
    }

    public void setHomePage(IconRecommendConfigType homePage) {
        this.homePage = homePage;
    }

    public void setIm(IconRecommendConfigType im) {
        this.im = im;
    }

    public void setMine(IconRecommendConfigType mine) {
        this.mine = mine;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each section is written as a nested Parcelable, so a null section is allowed and comes
        // back as null.
        dest.writeParcelable(this.homePage, flags);
        dest.writeParcelable(this.chatRoom, flags);
        dest.writeParcelable(this.community, flags);
        dest.writeParcelable(this.im, flags);
        dest.writeParcelable(this.mine, flags);
        dest.writeString(this.backgroundImg);
    }

    public IconRecommendConfig(Parcel in) {
        // Each read passes the class loader of IconRecommendConfigType so the Parcel can find its
        // CREATOR. The five reads must stay aligned with the five writes, since the Parcel holds
        // no field names.
        this.homePage = in.readParcelable(IconRecommendConfigType.class.getClassLoader());
        this.chatRoom = in.readParcelable(IconRecommendConfigType.class.getClassLoader());
        this.community = in.readParcelable(IconRecommendConfigType.class.getClassLoader());
        this.im = in.readParcelable(IconRecommendConfigType.class.getClassLoader());
        this.mine = in.readParcelable(IconRecommendConfigType.class.getClassLoader());
        this.backgroundImg = in.readString();
    }
}
