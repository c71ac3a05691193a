/*
 * Holds a list of FollowingListEntity items plus a next string, filled by Gson and passed as a
 * Parcelable. The list is parcelled element by element through FollowingListEntity's own
 * writeToParcel and rebuilt through its CREATOR.
 */
package com.evmebex.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FollowingInfoEntity implements Parcelable {

    /**
     * Gson maps the JSON key items onto this field.
     */
    @SerializedName("items")
    public List<FollowingListEntity> followings;
    public String next;

    public FollowingInfoEntity() {

    }

    public List<FollowingListEntity> getFollowings() {
        return followings;
    }

    public String getNext() {
        return next;
    }

    public void setFollowings(List<FollowingListEntity> followings) {
        this.followings = followings;
    }

    public void setNext(String next) {
        this.next = next;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the element count, then each element. A null list is written as
        // count -1, which createTypedArrayList reads back as null.
        dest.writeTypedList(this.followings);
        dest.writeString(this.next);
    }

    public FollowingInfoEntity(Parcel in) {
        this.followings = in.createTypedArrayList(FollowingListEntity.CREATOR);
        this.next = in.readString();
    }

    public static final Creator<FollowingInfoEntity> CREATOR = new Creator<FollowingInfoEntity>() {
        @Override
        public FollowingInfoEntity createFromParcel(Parcel source) {
            return new FollowingInfoEntity(source);
        }

        @Override
        public FollowingInfoEntity[] newArray(int size) {
            return new FollowingInfoEntity[size];
        }
    };
}
