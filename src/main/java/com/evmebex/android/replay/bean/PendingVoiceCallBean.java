/*
 * Models one pending voice-call request: caller profile fields, a status code, a description, a
 * creation time and the id of the user who took the call, held in public fields and moved between
 * components as a Parcelable. getStatusString turns the status into a label and styles the
 * TextView it is given, comparing to_id with the logged-in user from UserSession. The Parcel
 * methods write and read the eleven fields in one fixed order.
 */
package com.evmebex.android.replay.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.TextView;

import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.play.R;

import app.config.UserSession;
import app.widget.DrawableTextHelper;

public class PendingVoiceCallBean implements Parcelable {

    public String session_id;
    public int user_id;
    public String username;
    public int age;
    public String avatar;
    public int gender;
    public String vip_icon;
    public int status;
    public String desc;
    public long createdtime;
    /**
     * getStatusString compares this with the session user id after ValueOf.toInt converts that id,
     * to choose between the mine and taken labels.
     */
    public int to_id;

    public PendingVoiceCallBean(){}

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getVip_icon() {
        return vip_icon;
    }

    public void setVip_icon(String vip_icon) {
        this.vip_icon = vip_icon;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getCreatedtime() {
        return createdtime;
    }

    public void setCreatedtime(long createdtime) {
        this.createdtime = createdtime;
    }

    public int getTo_id() {
        return to_id;
    }

    public void setTo_id(int to_id) {
        this.to_id = to_id;
    }

    /**
     * Status 1 is pending. Status 2 is taken, shown as mine when to_id matches the session id.
     * Statuses 1 and 2 set the TextView color and drawable. Any other value leaves the
     * view styled as it was, so a reused view keeps its previous look. Statuses other than 1 and 2
     * return an empty string.
     */
    public String getStatusString(TextView tv) {
        switch (status) {
            case 1:
                tv.setTextColor(ResUtil.getColor(R.color.color_7f));
                DrawableTextHelper.setCompoundDrawable(tv.getContext(), tv, R.drawable.shape_dot_order_no, 0);
                return ResUtil.getString(R.string.order_status_pending);
            case 2:
                // The session id is a String while to_id is an int, so it is converted before the
                // comparison. For example, to_id 42 with a session id of "42" takes the mine
                // branch, and any other id takes the taken branch.
                if (to_id == ValueOf.toInt(UserSession.getHxUserId())) {
                    tv.setTextColor(ResUtil.getColor(R.color.play_okami_btn));
                    DrawableTextHelper.setCompoundDrawable(tv.getContext(), tv, R.drawable.shape_dot_order_yes, 0);
                    return ResUtil.getString(R.string.order_status_mine);
                } else {
                    // The taken branch restyles explicitly to grey with the "no" dot, so a row
                    // reused from the user's own call does not keep the highlighted look.
                    tv.setTextColor(ResUtil.getColor(R.color.color_7f));
                    DrawableTextHelper.setCompoundDrawable(tv.getContext(), tv, R.drawable.shape_dot_order_no, 0);
                    return ResUtil.getString(R.string.voice_call_status_taken);
                }
        }
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor field for field; createdtime is a
        // long, and it must stay paired as writeLong and readLong to keep the later slots aligned.
        dest.writeString(this.session_id);
        dest.writeInt(this.user_id);
        dest.writeString(this.username);
        dest.writeInt(this.age);
        dest.writeString(this.avatar);
        dest.writeInt(this.gender);
        dest.writeString(this.vip_icon);
        dest.writeInt(this.status);
        dest.writeString(this.desc);
        dest.writeLong(this.createdtime);
        dest.writeInt(this.to_id);
    }

    public PendingVoiceCallBean(Parcel in) {
        this.session_id = in.readString();
        this.user_id = in.readInt();
        this.username = in.readString();
        this.age = in.readInt();
        this.avatar = in.readString();
        this.gender = in.readInt();
        this.vip_icon = in.readString();
        this.status = in.readInt();
        this.desc = in.readString();
        this.createdtime = in.readLong();
        this.to_id = in.readInt();
    }

    /**
     * PendingVoiceCallListBean uses this creator to rebuild its items list through
     * createTypedArrayList.
     */
    public static final Creator<PendingVoiceCallBean> CREATOR = new Creator<PendingVoiceCallBean>() {
        @Override
        public PendingVoiceCallBean createFromParcel(Parcel source) {
            return new PendingVoiceCallBean(source);
        }

        @Override
        public PendingVoiceCallBean[] newArray(int size) {
            return new PendingVoiceCallBean[size];
        }
    };
}
