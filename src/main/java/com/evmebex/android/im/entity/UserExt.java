/*
 * Extra user data: avatar, gouhao, username, tag, ut, lists of game icons, game ids and marks, and
 * a time value that defaults to 0. fastjson maps the JSON key game_icons onto gameIcons. In the
 * parcel the five strings come first, then the three lists as string lists, then the time. The
 * Parcel constructor must read them back in that exact sequence.
 */
package com.evmebex.android.im.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class UserExt implements Parcelable {

    public String avatar;
    public String gouhao;
    public String username;
    public String tag;
    public String ut;
    /**
     * This annotation binds the JSON key game_icons to the camel-case field name.
     */
    @JSONField(name = "game_icons")
    public List<String> gameIcons;
    public List<String> game_ids;
    public List<String> marks;
    /**
     * Remains 0 when nothing ever sets a time.
     */
    public long time = 0;

    public String getAvatar() {
        return avatar;
    }

    public List<String> getGameIcons() {
        return gameIcons;
    }

    public List<String> getGame_ids() {
        return game_ids;
    }

    public String getGouhao() {
        return gouhao;
    }

    public List<String> getMarks() {
        return marks;
    }

    public String getTag() {
        return tag;
    }

    public long getTime() {
        return time;
    }

    public String getUsername() {
        return username;
    }

    public String getUt() {
        return ut;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGameIcons(List<String> gameIcons) {
        this.gameIcons = gameIcons;
    }

    public void setGame_ids(List<String> game_ids) {
        this.game_ids = game_ids;
    }

    public void setGouhao(String gouhao) {
        this.gouhao = gouhao;
    }

    public void setMarks(List<String> marks) {
        this.marks = marks;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUt(String ut) {
        this.ut = ut;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.avatar);
        dest.writeString(this.gouhao);
        dest.writeString(this.username);
        dest.writeString(this.tag);
        dest.writeString(this.ut);
        // writeStringList writes a marker for a null list, and createStringArrayList turns that
        // marker back into null, so lists that were absent stay null.
        dest.writeStringList(this.gameIcons);
        dest.writeStringList(this.game_ids);
        dest.writeStringList(this.marks);
        dest.writeLong(this.time);
    }

    public UserExt() {
    }

    /**
     * Reads in exactly the write order. The five strings are all plain strings, so swapping any
     * two reads would silently exchange their values.
     */
    public UserExt(Parcel in) {
        this.avatar = in.readString();
        this.gouhao = in.readString();
        this.username = in.readString();
        this.tag = in.readString();
        this.ut = in.readString();
        // Each list comes back as a new ArrayList, or as null if the written list was null.
        this.gameIcons = in.createStringArrayList();
        this.game_ids = in.createStringArrayList();
        this.marks = in.createStringArrayList();
        this.time = in.readLong();
    }

    public static final Parcelable.Creator<UserExt> CREATOR = new Parcelable.Creator<UserExt>() {
        @Override
        public UserExt createFromParcel(Parcel source) {
            return new UserExt(source);
        }

        @Override
        public UserExt[] newArray(int size) {
            return new UserExt[size];
        }
    };
}
