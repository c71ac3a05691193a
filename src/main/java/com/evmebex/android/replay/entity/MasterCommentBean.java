/*
 * A comment summary: a count, a float score, a list of MasterCommentInfo and a list of
 * MasterCommentTag. It is parcelled as comment_num, comments, score, tags, so score sits between
 * the two lists, unlike the declaration order. The Parcel constructor reads in that same order.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MasterCommentBean implements Parcelable{

    /**
     * Stored separately from comments. Nothing here keeps it equal to the list's size.
     */
    public int comment_num;
    public float score;
    public List<MasterCommentInfo> comments;
    public List<MasterCommentTag> tags;

    public MasterCommentBean() {
    }

    public int getComment_num() {
        return comment_num;
    }

    public List<MasterCommentInfo> getComments() {
        return comments;
    }

    public float getScore() {
        return score;
    }

    public List<MasterCommentTag> getTags() {
        return tags;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public void setComments(List<MasterCommentInfo> comments) {
        this.comments = comments;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setTags(List<MasterCommentTag> tags) {
        this.tags = tags;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.comment_num);
        // writeTypedList writes a length, or a null marker for a null list, then each element
        // through its own writeToParcel.
        dest.writeTypedList(this.comments);
        dest.writeFloat(this.score);
        dest.writeTypedList(this.tags);
    }

    public MasterCommentBean(Parcel in) {
        this.comment_num = in.readInt();
        // Each CREATOR must match the element type written at that position. Reading tags before
        // score would misread the bytes that follow.
        this.comments = in.createTypedArrayList(MasterCommentInfo.CREATOR);
        this.score = in.readFloat();
        this.tags = in.createTypedArrayList(MasterCommentTag.CREATOR);
    }

    public static final Creator<MasterCommentBean> CREATOR = new Creator<MasterCommentBean>() {
        @Override
        public MasterCommentBean createFromParcel(Parcel source) {
            return new MasterCommentBean(source);
        }

        @Override
        public MasterCommentBean[] newArray(int size) {
            return new MasterCommentBean[size];
        }
    };
}
