/*
 * A Parcelable record for a member leaving a group. It holds the leaving user's avatar, nickname,
 * number, id and game icons, the group's id, number, title and avatar, an update marker, a
 * creation time and a content text. The accessors just read and write the public fields, and
 * toString formats most fields for logs or debug output. writeToParcel and the Parcel constructor
 * use one shared order of twelve values, and CREATOR rebuilds instances from it.
 */
package com.evmebex.android.main.systemmsg;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class QuitGroupMsg implements Parcelable {
    public String user_avatar;
    public String user_username;
    public String user_gouhao;
    /**
     * Defaults to "" only through the no-arg constructor; a parceled null is restored as null.
     */
    public String user_id = "";
    public ArrayList<String> game_icons;
    public String group_id;
    public String group_gouhao;
    public String group_title;
    public String group_avatar;
    public String ut;
    /**
     * A long here, written with writeLong, unlike the String create_time in GroupApplyMsg; it
     * defaults to 0 only in the no-arg constructor.
     */
    public long create_time = 0;
    public String content;

    public QuitGroupMsg() {
    }

    public String getContent() {
        return content;
    }

    public long getCreate_time() {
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

    public String getUt() {
        return ut;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(long create_time) {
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

    public void setUt(String ut) {
        this.ut = ut;
    }

    /**
     * Prints every field except ut. Null strings show as 'null', so a fresh instance prints
     * user_avatar='null', user_id='' and create_time=0.
     */
    @Override
    public String toString() {
        return "QuitGroupMsg{" +
                "user_avatar='" + user_avatar + '\'' +
                ", user_username='" + user_username + '\'' +
                ", user_gouhao='" + user_gouhao + '\'' +
                ", user_id='" + user_id + '\'' +
                ", game_icons=" + game_icons +
                ", group_id='" + group_id + '\'' +
                ", group_gouhao='" + group_gouhao + '\'' +
                ", group_title='" + group_title + '\'' +
                ", group_avatar='" + group_avatar + '\'' +
                ", create_time=" + create_time +
                ", content='" + content + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.user_avatar);
        dest.writeString(this.user_username);
        dest.writeString(this.user_gouhao);
        dest.writeString(this.user_id);
        // A null list round-trips as null because it is stored as a negative length.
        dest.writeStringList(this.game_icons);
        dest.writeString(this.group_id);
        dest.writeString(this.group_gouhao);
        dest.writeString(this.group_title);
        dest.writeString(this.group_avatar);
        // ut is written as the tenth value and create_time as the eleventh, as a long; the
        // constructor must read them back in that order and with those types.
        dest.writeString(this.ut);
        dest.writeLong(this.create_time);
        dest.writeString(this.content);
    }

    /**
     * Reads the twelve values in writeToParcel's order; the user_id and create_time initializers
     * are overwritten here.
     */
    public QuitGroupMsg(Parcel in) {
        this.user_avatar = in.readString();
        this.user_username = in.readString();
        this.user_gouhao = in.readString();
        this.user_id = in.readString();
        this.game_icons = in.createStringArrayList();
        this.group_id = in.readString();
        this.group_gouhao = in.readString();
        this.group_title = in.readString();
        this.group_avatar = in.readString();
        this.ut = in.readString();
        this.create_time = in.readLong();
        this.content = in.readString();
    }

    /**
     * Required public static CREATOR that Android uses to unparcel the message and build typed
     * arrays.
     */
    public static final Creator<QuitGroupMsg> CREATOR = new Creator<QuitGroupMsg>() {
        @Override
        public QuitGroupMsg createFromParcel(Parcel source) {
            return new QuitGroupMsg(source);
        }

        @Override
        public QuitGroupMsg[] newArray(int size) {
            return new QuitGroupMsg[size];
        }
    };
}
