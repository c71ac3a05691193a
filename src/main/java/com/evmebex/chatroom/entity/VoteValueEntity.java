/*
 * Wraps a single user id string, which Gson reads from the JSON key user_id and which is parcelled
 * as one string.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VoteValueEntity implements Parcelable {

    @SerializedName("user_id")
    public String userId;

    /**
     * No-arg constructor for code that creates the object first and then calls setUserId.
     */
    public VoteValueEntity() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
    }

    /**
     * Reads back the single string that writeToParcel wrote. A null id round-trips as null.
     */
    public VoteValueEntity(Parcel in) {
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<VoteValueEntity> CREATOR = new Parcelable.Creator<VoteValueEntity>() {
        @Override
        public VoteValueEntity createFromParcel(Parcel source) {
            return new VoteValueEntity(source);
        }

        @Override
        public VoteValueEntity[] newArray(int size) {
            return new VoteValueEntity[size];
        }
    };
}
