package com.evmebex.android.me.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.gamearea.entity.GameEntity;

import java.util.List;

/**
 * Groups three lists of GameEntity (follow, comment and want) into one Parcelable, with plain
 * accessors for each list.
 */
public class MyFollowAndComment implements Parcelable {
    public List<GameEntity> follow;
    public List<GameEntity> comment;
    public List<GameEntity> want;

    public List<GameEntity> getComment() {
        return comment;
    }

    public List<GameEntity> getFollow() {
        return follow;
    }

    public List<GameEntity> getWant() {
        return want;
    }

    public void setComment(List<GameEntity> comment) {
        this.comment = comment;
    }

    public void setFollow(List<GameEntity> follow) {
        this.follow = follow;
    }

    public void setWant(List<GameEntity> want) {
        this.want = want;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.follow);
        dest.writeTypedList(this.comment);
        dest.writeTypedList(this.want);
    }

    public MyFollowAndComment() {
    }

    /**
     * Lists are read in the written order with GameEntity.CREATOR, and each comes back as a new
     * ArrayList.
     */
    public MyFollowAndComment(Parcel in) {
        this.follow = in.createTypedArrayList(GameEntity.CREATOR);
        this.comment = in.createTypedArrayList(GameEntity.CREATOR);
        this.want = in.createTypedArrayList(GameEntity.CREATOR);
    }

    /**
     * Lets Parcel code rebuild instances and arrays through the Parcel constructor.
     */
    public static final Creator<MyFollowAndComment> CREATOR = new Creator<MyFollowAndComment>() {
        @Override
        public MyFollowAndComment createFromParcel(Parcel source) {
            return new MyFollowAndComment(source);
        }

        @Override
        public MyFollowAndComment[] newArray(int size) {
            return new MyFollowAndComment[size];
        }
    };
}
