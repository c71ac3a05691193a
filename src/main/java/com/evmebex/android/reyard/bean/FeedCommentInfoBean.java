/*
 * A Parcelable holder for one feed comment: its text, display time, ids, the mentioned comment and
 * user, the reply list fields and a list of image strings. writeToParcel writes every field in a
 * fixed order. The Parcel constructor reads them back in that same order and is reached through
 * CREATOR when Android unparcels the object.
 */
package com.evmebex.android.reyard.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FeedCommentInfoBean implements Parcelable{

    public String content;
    public String show_time;

    public String comment_id;
    public String user_id;

    public String at_comment_id;
    public String at_comment_username;
    public int at_comment_user;

    public String reply_list_id;
    public int reply_list_user;

    public ArrayList<String> images;

    public FeedCommentInfoBean(){

    }

    /**
     * The reads must match writeToParcel field for field and type for type. Reordering or adding a
     * field on one side only shifts every value after it.
     */
    public FeedCommentInfoBean(Parcel in) {
        this.content = in.readString();
        this.show_time = in.readString();
        this.comment_id = in.readString();
        this.user_id = in.readString();
        this.at_comment_id = in.readString();
        this.at_comment_username = in.readString();
        this.at_comment_user = in.readInt();
        this.reply_list_id = in.readString();
        this.reply_list_user = in.readInt();
        // A list written as null by writeStringList comes back as null here, not as an empty list.
        this.images = in.createStringArrayList();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<FeedCommentInfoBean> CREATOR = new Parcelable.Creator<FeedCommentInfoBean>() {
        @Override
        public FeedCommentInfoBean createFromParcel(Parcel in) {
            return new FeedCommentInfoBean(in);
        }

        @Override
        public FeedCommentInfoBean[] newArray(int size) {
            return new FeedCommentInfoBean[size];
        }
    };

    /**
     * Returns the same static CREATOR instance on every call.
     */
    public static Parcelable.Creator<FeedCommentInfoBean> getCREATOR() {
        return CREATOR;
    }

    public String getAt_comment_id() {
        return this.at_comment_id;
    }

    public int getAt_comment_user() {
        return this.at_comment_user;
    }

    public String getAt_comment_username() {
        return this.at_comment_username;
    }

    public String getComment_id() {
        return this.comment_id;
    }

    public String getContent() {
        return this.content;
    }

    public ArrayList<String> getImages() {
        return this.images;
    }

    public String getReply_list_id() {
        return this.reply_list_id;
    }

    public int getReply_list_user() {
        return this.reply_list_user;
    }

    public String getShow_time() {
        return this.show_time;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public void setAt_comment_id(String at_comment_id) {
        this.at_comment_id = at_comment_id;
    }

    public void setAt_comment_user(int at_comment_user) {
        this.at_comment_user = at_comment_user;
    }

    public void setAt_comment_username(String at_comment_username) {
        this.at_comment_username = at_comment_username;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public void setReply_list_id(String reply_list_id) {
        this.reply_list_id = reply_list_id;
    }

    public void setReply_list_user(int reply_list_user) {
        this.reply_list_user = reply_list_user;
    }

    public void setShow_time(String show_time) {
        this.show_time = show_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * 0 because the object holds only strings and ints, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.show_time);
        dest.writeString(this.comment_id);
        dest.writeString(this.user_id);
        dest.writeString(this.at_comment_id);
        dest.writeString(this.at_comment_username);
        dest.writeInt(this.at_comment_user);
        dest.writeString(this.reply_list_id);
        dest.writeInt(this.reply_list_user);
        dest.writeStringList(this.images);
    }
}
