/*
 * Holds a user's id, name, gender, avatar, gouhao, name_cn and a list of game icon strings in
 * public fields with getters and setters. It moves them between components as a Parcelable. The
 * Parcel constructor reads back exactly what writeToParcel wrote, in the same order.
 */
package com.evmebex.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UserModel implements Parcelable {
    public String user_id;
    public String username;
    /**
     * Starts at 1 for instances built with the empty constructor, so a source that never sets
     * gender leaves it at 1 rather than 0; the Parcel constructor overwrites it with the written
     * value.
     */
    public int gender = 1;
    public String avatar;
    public String gouhao;
    public String name_cn;
    /**
     * May be null; writeStringList and createStringArrayList carry a null list through as null and
     * an empty list as empty.
     */
    public ArrayList<String> game_icons;

    /**
     * Only the gender initializer runs here, so every other field starts null until set.
     */
    public UserModel() {
    }

    public String getAvatar() {
        return avatar;
    }

    public ArrayList<String> getGame_icons() {
        return game_icons;
    }

    public int getGender() {
        return gender;
    }

    public String getGouhao() {
        return gouhao;
    }

    public String getName_cn() {
        return name_cn;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGame_icons(ArrayList<String> game_icons) {
        this.game_icons = game_icons;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGouhao(String gouhao) {
        this.gouhao = gouhao;
    }

    public void setName_cn(String name_cn) {
        this.name_cn = name_cn;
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
        dest.writeString(this.user_id);
        dest.writeString(this.username);
        dest.writeInt(this.gender);
        dest.writeString(this.avatar);
        dest.writeString(this.gouhao);
        dest.writeString(this.name_cn);
        // The list is written last; createStringArrayList in the constructor returns a new
        // ArrayList, so the rebuilt object does not share its list with the one written.
        dest.writeStringList(this.game_icons);
    }

    public UserModel(Parcel in) {
        this.user_id = in.readString();
        this.username = in.readString();
        this.gender = in.readInt();
        this.avatar = in.readString();
        this.gouhao = in.readString();
        this.name_cn = in.readString();
        this.game_icons = in.createStringArrayList();
    }

    public static final Creator<UserModel> CREATOR = new Creator<UserModel>() {
        @Override
        public UserModel createFromParcel(Parcel source) {
            return new UserModel(source);
        }

        @Override
        public UserModel[] newArray(int size) {
            return new UserModel[size];
        }
    };
}
