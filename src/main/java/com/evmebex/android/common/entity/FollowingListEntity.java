/*
 * Describes one followed user as nine string fields, uid through target, filled through public
 * fields or setters and moved between Android components as a Parcelable. FollowingInfoEntity
 * stores these in a list and parcels them through this class's writeToParcel and CREATOR. Every
 * field is a string, including age, gender, status and online, so no numeric parsing happens here
 * and any text that arrives is kept as it is.
 */
package com.evmebex.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FollowingListEntity implements Parcelable {

    public String uid;
    public String avatar;
    public String name;
    public String gender;
    public String age;
    public String status;
    public String online;
    public String desc;
    public String target;

    public FollowingListEntity() {
    }

    public String getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDesc() {
        return desc;
    }

    public String getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }

    public String getOnline() {
        return online;
    }

    public String getStatus() {
        return status;
    }

    public String getTarget() {
        return target;
    }

    public String getUid() {
        return uid;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the nine strings in declaration order. Because every value is a string, a
        // read-order mismatch would not fail; it would silently swap field contents.
        dest.writeString(this.uid);
        dest.writeString(this.avatar);
        dest.writeString(this.name);
        dest.writeString(this.gender);
        dest.writeString(this.age);
        dest.writeString(this.status);
        dest.writeString(this.online);
        dest.writeString(this.desc);
        dest.writeString(this.target);
    }

    /**
     * Reads the same nine strings in the same order. When built as part of FollowingInfoEntity's
     * list, each element's reads must end exactly where the next element's begin.
     */
    public FollowingListEntity(Parcel in) {
        this.uid = in.readString();
        this.avatar = in.readString();
        this.name = in.readString();
        this.gender = in.readString();
        this.age = in.readString();
        this.status = in.readString();
        this.online = in.readString();
        this.desc = in.readString();
        this.target = in.readString();
    }

    /**
     * createTypedArrayList in FollowingInfoEntity uses this creator to build each list element.
     */
    public static final Creator<FollowingListEntity> CREATOR = new Creator<FollowingListEntity>() {
        @Override
        public FollowingListEntity createFromParcel(Parcel source) {
            return new FollowingListEntity(source);
        }

        @Override
        public FollowingListEntity[] newArray(int size) {
            return new FollowingListEntity[size];
        }
    };
}
