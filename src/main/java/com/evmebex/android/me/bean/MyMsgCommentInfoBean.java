package com.evmebex.android.me.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Holds the comment part of a message: the comment id, its text, the target user's id and name, a
 * reply id and a list of image strings. It is parcelable so it can nest inside a larger message
 * entry such as MeMyMessageCTTBean.
 */
public class MyMsgCommentInfoBean implements Parcelable {

    /**
     * 这条消息属于那个评论
     */
    public String comment_id;
    /**
     * 回复的内容
     */
    public String comment;
    /**
     * 被评论的用户的id
     */
    public String at_comment_user_id;
    /**
     * 被评论的用户的名字
     */
    public String at_comment_username;
    /**
     * 那条回复
     */
    public String reply_list_id;
    /**
     * 图片列表
     */
    public ArrayList<String> images;

    public String getAt_comment_user_id() {
        return at_comment_user_id;
    }

    public String getAt_comment_username() {
        return at_comment_username;
    }

    public String getComment() {
        return comment;
    }

    public String getComment_id() {
        return comment_id;
    }

    /**
     * Returns the held list itself, so changes the caller makes show up in this bean.
     */
    public ArrayList<String> getImages() {
        return images;
    }

    public String getReply_list_id() {
        return reply_list_id;
    }

    public void setAt_comment_user_id(String at_comment_user_id) {
        this.at_comment_user_id = at_comment_user_id;
    }

    public void setAt_comment_username(String at_comment_username) {
        this.at_comment_username = at_comment_username;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    /**
     * Stores the given list reference, not a copy.
     */
    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public void setReply_list_id(String reply_list_id) {
        this.reply_list_id = reply_list_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.comment_id);
        dest.writeString(this.comment);
        dest.writeString(this.at_comment_user_id);
        dest.writeString(this.at_comment_username);
        dest.writeString(this.reply_list_id);
        // writeStringList writes the size first, or -1 for null, so a null image list stays null
        // after a round trip.
        dest.writeStringList(this.images);
    }

    public MyMsgCommentInfoBean() {
    }

    public MyMsgCommentInfoBean(Parcel in) {
        this.comment_id = in.readString();
        this.comment = in.readString();
        this.at_comment_user_id = in.readString();
        this.at_comment_username = in.readString();
        this.reply_list_id = in.readString();
        // createStringArrayList builds a new ArrayList, or returns null when the written size was
        // -1.
        this.images = in.createStringArrayList();
    }

    /**
     * Lets Parcel code, including readParcelable in MeMyMessageCTTBean, rebuild instances through
     * the Parcel constructor.
     */
    public static final Creator<MyMsgCommentInfoBean> CREATOR = new Creator<MyMsgCommentInfoBean>() {
        @Override
        public MyMsgCommentInfoBean createFromParcel(Parcel source) {
            return new MyMsgCommentInfoBean(source);
        }

        @Override
        public MyMsgCommentInfoBean[] newArray(int size) {
            return new MyMsgCommentInfoBean[size];
        }
    };
}
