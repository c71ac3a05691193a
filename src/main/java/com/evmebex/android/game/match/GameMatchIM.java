/*
 * Holds eight fields for a team match invitation: the game's name and icon, the team and invite
 * identifiers, the inviting user's id and name, a type and a team status. It is a plain holder
 * passed between Android components as a Parcelable. The Parcel constructor, reached through
 * CREATOR, rebuilds it from the values writeToParcel laid down.
 */
package com.evmebex.android.game.match;

import android.os.Parcel;
import android.os.Parcelable;

public class GameMatchIM implements Parcelable {

    public int type;
    public String team_uuid;
    public String game_name;
    public String icon;
    public long invite_user_id;
    public String invite_username;
    public int team_im_status;
    public String invite_uuid;

    public String getGame_name() {
        return game_name;
    }

    public String getIcon() {
        return icon;
    }

    public long getInvite_user_id() {
        return invite_user_id;
    }

    public String getInvite_username() {
        return invite_username;
    }

    public String getInvite_uuid() {
        return invite_uuid;
    }

    public int getTeam_im_status() {
        return team_im_status;
    }

    public String getTeam_uuid() {
        return team_uuid;
    }

    public int getType() {
        return type;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setInvite_user_id(long invite_user_id) {
        this.invite_user_id = invite_user_id;
    }

    public void setInvite_username(String invite_username) {
        this.invite_username = invite_username;
    }

    public void setInvite_uuid(String invite_uuid) {
        this.invite_uuid = invite_uuid;
    }

    public void setTeam_im_status(int team_im_status) {
        this.team_im_status = team_im_status;
    }

    public void setTeam_uuid(String team_uuid) {
        this.team_uuid = team_uuid;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.team_uuid);
        dest.writeString(this.game_name);
        dest.writeString(this.icon);
        dest.writeLong(this.invite_user_id);
        dest.writeString(this.invite_username);
        dest.writeInt(this.team_im_status);
        dest.writeString(this.invite_uuid);
    }

    /**
     * The class's only constructor, so instances are created only by unparcelling. It consumes
     * exactly the values writeToParcel wrote.
     */
    public GameMatchIM(Parcel in) {
        this.type = in.readInt();
        this.team_uuid = in.readString();
        this.game_name = in.readString();
        this.icon = in.readString();
        this.invite_user_id = in.readLong();
        this.invite_username = in.readString();
        this.team_im_status = in.readInt();
        this.invite_uuid = in.readString();
    }

    /**
     * Used by the Android framework to rebuild instances from a Parcel. newArray only allocates an
     * array of nulls.
     */
    public static final Creator<GameMatchIM> CREATOR = new Creator<GameMatchIM>() {
        @Override
        public GameMatchIM createFromParcel(Parcel source) {
            return new GameMatchIM(source);
        }

        @Override
        public GameMatchIM[] newArray(int size) {
            return new GameMatchIM[size];
        }
    };
}
