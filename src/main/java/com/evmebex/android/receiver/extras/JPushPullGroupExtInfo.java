/*
 * Carries invite and group fields (inviter name and id, group id, title and avatar, game ids as
 * both a string and an int, a list of game icon strings and a words text) and parcels them flat.
 * writeToParcel and the Parcel constructor follow the declared field order, with the list going
 * through writeStringList and createStringArrayList. CREATOR hands Parcels to that constructor.
 */
package com.evmebex.android.receiver.extras;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class JPushPullGroupExtInfo implements Parcelable {
    public String invite_username = "";
    public String group_id = "";
    public String group_avatar = "";
    public String invite_id = "";
    public String invite_game_ids = "";
    /**
     * gameIds is an int kept alongside the string invite_game_ids; the two are stored and
     * parcelled independently, and nothing here keeps them in step.
     */
    public int gameIds = 0;
    /**
     * No default: the list is null on a fresh instance, and a null list written to a Parcel reads
     * back as null rather than empty.
     */
    public ArrayList<String> invite_game_icons;
    public String group_title = "";
    public String words = "";

    public JPushPullGroupExtInfo() {
    }

    public JPushPullGroupExtInfo(Parcel in) {
        invite_username = in.readString();
        group_id = in.readString();
        group_avatar = in.readString();
        invite_id = in.readString();
        invite_game_ids = in.readString();
        gameIds = in.readInt();
        // createStringArrayList builds a new ArrayList from the stream, so an unparcelled instance
        // never shares a list with the writer.
        invite_game_icons = in.createStringArrayList();
        group_title = in.readString();
        words = in.readString();
    }

    public static final Creator<JPushPullGroupExtInfo> CREATOR = new Creator<JPushPullGroupExtInfo>() {
        @Override
        public JPushPullGroupExtInfo createFromParcel(Parcel in) {
            return new JPushPullGroupExtInfo(in);
        }

        @Override
        public JPushPullGroupExtInfo[] newArray(int size) {
            return new JPushPullGroupExtInfo[size];
        }
    };

    public String getInvite_username() {
        return invite_username;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getGroup_avatar() {
        return group_avatar;
    }

    public String getInvite_id() {
        return invite_id;
    }

    public String getInvite_game_ids() {
        return invite_game_ids;
    }

    public int getGameIds() {
        return gameIds;
    }

    /**
     * Returns the held list itself, so changes made by the caller alter this object's state.
     */
    public ArrayList<String> getInvite_game_icons() {
        return invite_game_icons;
    }

    public String getGroup_title() {
        return group_title;
    }

    public String getWords() {
        return words;
    }

    public void setInvite_username(String invite_username) {
        this.invite_username = invite_username;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setGroup_avatar(String group_avatar) {
        this.group_avatar = group_avatar;
    }

    public void setInvite_id(String invite_id) {
        this.invite_id = invite_id;
    }

    public void setInvite_game_ids(String invite_game_ids) {
        this.invite_game_ids = invite_game_ids;
    }

    public void setGameIds(int gameIds) {
        this.gameIds = gameIds;
    }

    public void setInvite_game_icons(ArrayList<String> invite_game_icons) {
        this.invite_game_icons = invite_game_icons;
    }

    public void setGroup_title(String group_title) {
        this.group_title = group_title;
    }

    public void setWords(String words) {
        this.words = words;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(invite_username);
        dest.writeString(group_id);
        dest.writeString(group_avatar);
        dest.writeString(invite_id);
        dest.writeString(invite_game_ids);
        dest.writeInt(gameIds);
        // The list sits between gameIds and group_title in the stream; its length prefix must be
        // read at exactly this position.
        dest.writeStringList(invite_game_icons);
        dest.writeString(group_title);
        dest.writeString(words);
    }
}
