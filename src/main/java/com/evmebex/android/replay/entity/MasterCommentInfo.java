/*
 * Holds one comment record (ids, author avatar and name, text, a float score, a long timestamp, a
 * list of tag strings and an int s) and carries it between Android components as a Parcelable.
 * Callers fill the public fields directly or through the setters. writeToParcel and the Parcel
 * constructor must stay in step field by field. MasterDetailsEntity rebuilds its comments list
 * through CREATOR.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MasterCommentInfo implements Parcelable {

    public String id;
    public String uid;
    public String user_id;
    public String avatar;
    public String user_name;
    public String comment;
    public float score;
    public long timestamp;
    /**
     * A null list stays null after a parcel round trip, because writeStringList writes a null
     * marker and createStringArrayList returns null for it.
     */
    public List<String> tags;
    /**
     * Has no getter or setter here, yet it is still written last in writeToParcel and read last in
     * the Parcel constructor.
     */
    public int s;

    public MasterCommentInfo() {
    }

    public String getAvatar() {
        return avatar;
    }

    public String getComment() {
        return comment;
    }

    public String getId() {
        return id;
    }

    public float getScore() {
        return score;
    }

    public List<String> getTags() {
        return tags;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getUid() {
        return uid;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ten values in a fixed order: six strings, then score, timestamp, tags and s. The
     * Parcel constructor reads them back in exactly this order and with matching types, so
     * inserting or reordering a field means changing both places together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.uid);
        dest.writeString(this.user_id);
        dest.writeString(this.avatar);
        dest.writeString(this.user_name);
        dest.writeString(this.comment);
        dest.writeFloat(this.score);
        dest.writeLong(this.timestamp);
        dest.writeStringList(this.tags);
        dest.writeInt(this.s);
    }

    public MasterCommentInfo(Parcel in) {
        this.id = in.readString();
        this.uid = in.readString();
        this.user_id = in.readString();
        this.avatar = in.readString();
        this.user_name = in.readString();
        this.comment = in.readString();
        this.score = in.readFloat();
        this.timestamp = in.readLong();
        // Pairs with writeStringList and returns a new ArrayList, or null when null was written.
        this.tags = in.createStringArrayList();
        this.s = in.readInt();
    }

    public static final Creator<MasterCommentInfo> CREATOR = new Creator<MasterCommentInfo>() {
        @Override
        public MasterCommentInfo createFromParcel(Parcel source) {
            return new MasterCommentInfo(source);
        }

        @Override
        public MasterCommentInfo[] newArray(int size) {
            return new MasterCommentInfo[size];
        }
    };
}
