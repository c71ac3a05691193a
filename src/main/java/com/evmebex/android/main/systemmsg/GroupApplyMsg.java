/*
 * A Parcelable record for a request to join a group. It holds the applicant's avatar, nickname,
 * number, id and game icons, the reason, the target group's id, number, title and avatar, the
 * request time and two invite fields. The getters and setters only read and write the public
 * fields. writeToParcel and the Parcel constructor must handle the fields in the same order and
 * with the same types, and CREATOR is what lets Android rebuild an instance from a Parcel.
 */
package com.evmebex.android.main.systemmsg;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GroupApplyMsg implements Parcelable {
    public String user_avatar;//申请者的头像
    public String user_username;//申请者的昵称
    public String user_gouhao;//申请者狗号
    public String user_id;//申请者用户ID
    /**
     * May be null: writeStringList stores a null list as a negative length and
     * createStringArrayList turns that back into null, so null survives the round trip.
     */
    public ArrayList<String> game_icons;//申请者参与的游戏
    public String reason;//申请理由
    public String group_id;//群ID
    public String group_gouhao;//申请加入的群狗号
    public String group_title;//申请加入的群名
    public String group_avatar;//申请加入的群头像
    /**
     * Kept as a String here, while QuitGroupMsg stores its create_time as a long.
     */
    public String create_time;//申请时间
    /**
     * invite_id and invite_username are the last two values written to and read from the parcel.
     */
    public String invite_id;
    public String invite_username;

    /**
     * Leaves every field null; used when instances are filled through setters or direct field
     * assignment.
     */
    public GroupApplyMsg() {
    }

    public String getCreate_time() {
        return create_time;
    }

    public ArrayList<String> getGame_icons() {
        return game_icons;
    }

    public String getGroup_avatar() {
        return group_avatar;
    }

    public String getGroup_gouhao() {
        return group_gouhao;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getGroup_title() {
        return group_title;
    }

    public String getInvite_id() {
        return invite_id;
    }

    public String getInvite_username() {
        return invite_username;
    }

    public String getReason() {
        return reason;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_gouhao() {
        return user_gouhao;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_username() {
        return user_username;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setGame_icons(ArrayList<String> game_icons) {
        this.game_icons = game_icons;
    }

    public void setGroup_avatar(String group_avatar) {
        this.group_avatar = group_avatar;
    }

    public void setGroup_gouhao(String group_gouhao) {
        this.group_gouhao = group_gouhao;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setGroup_title(String group_title) {
        this.group_title = group_title;
    }

    public void setInvite_id(String invite_id) {
        this.invite_id = invite_id;
    }

    public void setInvite_username(String invite_username) {
        this.invite_username = invite_username;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_gouhao(String user_gouhao) {
        this.user_gouhao = user_gouhao;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_username(String user_username) {
        this.user_username = user_username;
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order defines the parcel layout; a new field must go at the same position here
        // and in the Parcel constructor, or every later field is read into the wrong member.
        dest.writeString(this.user_avatar);
        dest.writeString(this.user_username);
        dest.writeString(this.user_gouhao);
        dest.writeString(this.user_id);
        dest.writeStringList(this.game_icons);
        dest.writeString(this.reason);
        dest.writeString(this.group_id);
        dest.writeString(this.group_gouhao);
        dest.writeString(this.group_title);
        dest.writeString(this.group_avatar);
        dest.writeString(this.create_time);
        dest.writeString(this.invite_id);
        dest.writeString(this.invite_username);
    }

    /**
     * Reads in exactly the sequence of writeToParcel, e.g. the fifth value read is the game_icons
     * list because it was the fifth value written.
     */
    public GroupApplyMsg(Parcel in) {
        this.user_avatar = in.readString();
        this.user_username = in.readString();
        this.user_gouhao = in.readString();
        this.user_id = in.readString();
        this.game_icons = in.createStringArrayList();
        this.reason = in.readString();
        this.group_id = in.readString();
        this.group_gouhao = in.readString();
        this.group_title = in.readString();
        this.group_avatar = in.readString();
        this.create_time = in.readString();
        this.invite_id = in.readString();
        this.invite_username = in.readString();
    }

    /**
     * Android finds this by the required public static name CREATOR; newArray lets it build typed
     * arrays of the message.
     */
    public static final Parcelable.Creator<GroupApplyMsg> CREATOR = new Parcelable.Creator<GroupApplyMsg>() {
        @Override
        public GroupApplyMsg createFromParcel(Parcel source) {
            return new GroupApplyMsg(source);
        }

        @Override
        public GroupApplyMsg[] newArray(int size) {
            return new GroupApplyMsg[size];
        }
    };
}
