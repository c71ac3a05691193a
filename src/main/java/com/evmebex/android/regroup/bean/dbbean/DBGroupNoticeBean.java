/*
 * Holds one group notice: content, date, author fields, a group card and a status int. It is
 * parcelable field by field in a fixed order. The key groupIdParentId gets a per-user suffix, but
 * only through its setter. Values set by the constructor or read from a Parcel are stored as
 * given.
 */
package com.evmebex.android.regroup.bean.dbbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.app.AppMaster;

public class DBGroupNoticeBean implements Parcelable {

    //groupId+"_"+AppMaster.getInstance().getUserId_2();
    public String groupIdParentId;
    public String content;
    public String date;
    public String user_id;
    public String username;
    public String group_card;
    /**
     * A plain int that is copied as-is. No code here limits or interprets its range.
     */
    public int status;

    public DBGroupNoticeBean() {
    }

    /**
     * Stores groupIdParentId unchanged, so the caller must already pass the composed
     * group-and-user key. Calling setGroupIdParentId afterwards would add the suffix again.
     */
    public DBGroupNoticeBean(String groupIdParentId, String content, String date, String user_id, String username, String group_card, int status) {
        this.groupIdParentId = groupIdParentId;
        this.content = content;
        this.date = date;
        this.user_id = user_id;
        this.username = username;
        this.group_card = group_card;
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getGroupIdParentId() {
        return groupIdParentId;
    }

    public String getGroup_card() {
        return group_card;
    }

    public int getStatus() {
        return status;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGroupIdParentId(String groupIdParentId) {
        // Appends "_" and the current user id each time it is called. For example, group "123"
        // with user "u9" becomes "123_u9", and passing "123_u9" back in would produce "123_u9_u9".
        // A null argument becomes the text "null" plus the suffix.
        this.groupIdParentId = groupIdParentId + "_" + AppMaster.getInstance().getUserId_2();
    }

    public void setGroup_card(String group_card) {
        this.group_card = group_card;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must mirror the Parcel constructor exactly. The already-suffixed key is
        // written, so reading it back does not add the suffix again.
        dest.writeString(this.groupIdParentId);
        dest.writeString(this.content);
        dest.writeString(this.date);
        dest.writeString(this.user_id);
        dest.writeString(this.username);
        dest.writeString(this.group_card);
        dest.writeInt(this.status);
    }

    /**
     * Assigns groupIdParentId directly instead of going through the setter, which keeps the stored
     * key from gaining a second user suffix.
     */
    public DBGroupNoticeBean(Parcel in) {
        this.groupIdParentId = in.readString();
        this.content = in.readString();
        this.date = in.readString();
        this.user_id = in.readString();
        this.username = in.readString();
        this.group_card = in.readString();
        this.status = in.readInt();
    }

    public static final Creator<DBGroupNoticeBean> CREATOR = new Creator<DBGroupNoticeBean>() {
        @Override
        public DBGroupNoticeBean createFromParcel(Parcel source) {
            return new DBGroupNoticeBean(source);
        }

        @Override
        public DBGroupNoticeBean[] newArray(int size) {
            return new DBGroupNoticeBean[size];
        }
    };
}
