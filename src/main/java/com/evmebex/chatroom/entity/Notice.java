/*
 * Carries a room notice's title and text, filled by Gson from the notice_title and notice_content
 * keys and passed between Android components as a Parcelable; the Parcel constructor reads the two
 * strings in the same order that writeToParcel writes them.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * A room's notice: its title and text.
 */
public class Notice implements Parcelable {

    @SerializedName("notice_title")
    public String noticeTitle;
    @SerializedName("notice_content")
    public String noticeContent;

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public Notice() {
    }

    /**
     * Reads the title, then the content; changing this order without changing writeToParcel would
     * swap the two fields.
     */
    public Notice(Parcel in) {
        noticeTitle = in.readString();
        noticeContent = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(noticeTitle);
        dest.writeString(noticeContent);
    }

    /**
     * CREATOR is the field the Parcelable framework looks up to rebuild Notice objects and arrays.
     */
    public static final Creator<Notice> CREATOR = new Creator<Notice>() {
        @Override
        public Notice createFromParcel(Parcel in) {
            return new Notice(in);
        }

        @Override
        public Notice[] newArray(int size) {
            return new Notice[size];
        }
    };
}
