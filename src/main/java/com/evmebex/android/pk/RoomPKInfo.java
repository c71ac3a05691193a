/*
 * Gathers one PK session: both rooms, the live progress, start and end timestamps and a text
 * string. It moves the whole tree through an Android Parcel. writeToParcel nests the three child
 * objects with writeParcelable, and the Parcel constructor reads them back in the same order
 * before the two longs and the string.
 */
package com.evmebex.android.pk;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomPKInfo implements Parcelable {
    public Left left;//左侧直播间信息
    public Right right;//右侧直播间信息
    public Progress progress;//pk进度
    public long start_time;//pk开始时间戳
    public long end_time;//pk结束时间戳
    public String jump;//跳主播说的文字

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each child's class name before its fields and writes only a null
        // marker for a null child, so left, right or progress can each be null and come back null.
        dest.writeParcelable(this.left, flags);
        dest.writeParcelable(this.right, flags);
        dest.writeParcelable(this.progress, flags);
        dest.writeLong(this.start_time);
        dest.writeLong(this.end_time);
        dest.writeString(this.jump);
    }

    public static final Creator<RoomPKInfo> CREATOR = new Creator<RoomPKInfo>() {
        @Override
        public RoomPKInfo createFromParcel(Parcel in) {
            return new RoomPKInfo(in);
        }

        @Override
        public RoomPKInfo[] newArray(int size) {
            return new RoomPKInfo[size];
        }
    };

    public RoomPKInfo() {
    }

    public RoomPKInfo(Parcel in) {
        // The class loaders let readParcelable find each child's class and its CREATOR. The reads
        // must stay in the order left, right, progress, start, end, jump.
        this.left = in.readParcelable(Left.class.getClassLoader());
        this.right = in.readParcelable(Right.class.getClassLoader());
        this.progress = in.readParcelable(Progress.class.getClassLoader());
        this.start_time = in.readLong();
        this.end_time = in.readLong();
        this.jump = in.readString();
    }

    public long getEnd_time() {
        return end_time;
    }

    public String getJump() {
        return jump;
    }

    public Left getLeft() {
        return left;
    }

    public Progress getProgress() {
        return progress;
    }

    public Right getRight() {
        return right;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }

    public void setLeft(Left left) {
        this.left = left;
    }

    public void setProgress(Progress progress) {
        this.progress = progress;
    }

    public void setRight(Right right) {
        this.right = right;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    @Override
    public String toString() {
        // Nested objects print through their own toString. Progress defines none, so it prints in
        // the default Object form.
        return "RoomPKInfo{" +
                "left=" + left +
                ", right=" + right +
                ", progress=" + progress +
                ", start_time=" + start_time +
                ", end_time=" + end_time +
                ", jump='" + jump + '\'' +
                '}';
    }
}
