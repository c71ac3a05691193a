/*
 * Holds one drama record: its own id, name and avatar, plus a cast entry's id, name and avatar, as
 * public fields with getters and setters. It is passed between Android components as a Parcelable.
 * writeToParcel flattens the six fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.evmebex.android.game.drama;

import android.os.Parcel;
import android.os.Parcelable;

public class DramaBean implements Parcelable {

    public String id;
    public String name;
    public String avatar;
    public int castID;
    public String castName;
    public String castAvatar;

    public String getAvatar() {
        return avatar;
    }

    public String getCastAvatar() {
        return castAvatar;
    }

    public int getCastID() {
        return castID;
    }

    public String getCastName() {
        return castName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCastAvatar(String castAvatar) {
        this.castAvatar = castAvatar;
    }

    public void setCastID(int castID) {
        this.castID = castID;
    }

    public void setCastName(String castName) {
        this.castName = castName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeInt(this.castID);
        dest.writeString(this.castName);
        dest.writeString(this.castAvatar);
    }

    /**
     * The class's only constructor, so every instance is built by reading from a Parcel.
     */
    public DramaBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.avatar = in.readString();
        this.castID = in.readInt();
        this.castName = in.readString();
        this.castAvatar = in.readString();
    }

    public static final Parcelable.Creator<DramaBean> CREATOR = new Parcelable.Creator<DramaBean>() {
        @Override
        public DramaBean createFromParcel(Parcel source) {
            return new DramaBean(source);
        }

        @Override
        public DramaBean[] newArray(int size) {
            return new DramaBean[size];
        }
    };

}
