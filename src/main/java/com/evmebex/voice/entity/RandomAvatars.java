/*
 * Holds a string t and a list of avatar strings as a Parcelable.
 */
package com.evmebex.voice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RandomAvatars implements Parcelable {
    // Field name matches the JSON key used by Gson
    public String t;
    /**
     * May be null; a null list is parceled and read back as null.
     */
    public List<String> avatars;

    public List<String> getAvatars() {
        return avatars;
    }

    public String getT() {
        return t;
    }

    public void setAvatars(List<String> avatars) {
        this.avatars = avatars;
    }

    public void setT(String t) {
        this.t = t;
    }

    public RandomAvatars() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.t);
        // Pairs with createStringArrayList, which rebuilds the list as an ArrayList whatever list
        // type was set, or as null for a null list.
        dest.writeStringList(this.avatars);
    }

    public RandomAvatars(Parcel in) {
        this.t = in.readString();
        this.avatars = in.createStringArrayList();
    }

    public static final Creator<RandomAvatars> CREATOR = new Creator<RandomAvatars>() {
        @Override
        public RandomAvatars createFromParcel(Parcel source) {
            return new RandomAvatars(source);
        }

        @Override
        public RandomAvatars[] newArray(int size) {
            return new RandomAvatars[size];
        }
    };
}
