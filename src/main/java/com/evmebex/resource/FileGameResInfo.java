/*
 * Holds a tag and a URL for a game resource as public fields with matching getters and setters,
 * and implements Parcelable so it can be passed in a Parcel.
 */
package com.evmebex.resource;

import android.os.Parcel;
import android.os.Parcelable;

public class FileGameResInfo implements Parcelable {
    public String game_tag;
    public String game_url;

    public FileGameResInfo() {
    }

    public String getGame_tag() {
        return game_tag;
    }

    public void setGame_tag(String game_tag) {
        this.game_tag = game_tag;
    }

    public String getGame_url() {
        return game_url;
    }

    public void setGame_url(String game_url) {
        this.game_url = game_url;
    }

    public static final Creator<FileGameResInfo> CREATOR = new Creator<FileGameResInfo>() {
        @Override
        public FileGameResInfo createFromParcel(Parcel in) {
            return new FileGameResInfo(in);
        }

        @Override
        public FileGameResInfo[] newArray(int size) {
            return new FileGameResInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the tag and then the URL; the Parcel constructor below must read them in this same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.game_tag);
        dest.writeString(this.game_url);
    }

    /**
     * Used by CREATOR; reads the two strings in the order writeToParcel wrote them, and a null
     * field comes back as null.
     */
    public FileGameResInfo(Parcel in) {
        this.game_tag = in.readString();
        this.game_url = in.readString();
    }
}
