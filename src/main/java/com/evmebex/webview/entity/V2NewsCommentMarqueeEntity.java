/*
 * Holds one comment entry as four strings: avatar, content, userid and update_time. The entry is
 * parcelled in that order. update_time is plain text, so the class performs no date parsing or
 * ordering.
 */
package com.evmebex.webview.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class V2NewsCommentMarqueeEntity implements Parcelable {


    /**
     * Each field defaults to "" for the no-arg constructor; the Parcel constructor replaces all
     * four, possibly with null.
     */
    public String avatar = "";
    public String content = "";
    public String userid = "";
    public String update_time = "";

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUserid() {
        return userid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here (avatar, content, userid, update_time) differs from the getter order
        // and has to match the Parcel constructor.
        dest.writeString(this.avatar);
        dest.writeString(this.content);
        dest.writeString(this.userid);
        dest.writeString(this.update_time);
    }

    public V2NewsCommentMarqueeEntity() {
    }

    /**
     * A read order that diverged from writeToParcel would, for example, put the content text into
     * userid.
     */
    public V2NewsCommentMarqueeEntity(Parcel in) {
        this.avatar = in.readString();
        this.content = in.readString();
        this.userid = in.readString();
        this.update_time = in.readString();
    }

    /**
     * Android looks up this static field by name to unparcel instances.
     */
    public static final Creator<V2NewsCommentMarqueeEntity> CREATOR = new Creator<V2NewsCommentMarqueeEntity>() {
        @Override
        public V2NewsCommentMarqueeEntity createFromParcel(Parcel source) {
            return new V2NewsCommentMarqueeEntity(source);
        }

        @Override
        public V2NewsCommentMarqueeEntity[] newArray(int size) {
            return new V2NewsCommentMarqueeEntity[size];
        }
    };
}
