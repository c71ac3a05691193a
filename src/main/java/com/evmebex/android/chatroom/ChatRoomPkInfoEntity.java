/*
 * Describes one team's side in a PK with its name, team number, score, percent, avatar and crown.
 * Gson fills it from JSON, reading team_name into teamName and the other keys by their field
 * names. Parcel carries it between components, and writeToParcel and the Parcel constructor handle
 * the six fields in one shared order.
 */
package com.evmebex.android.chatroom;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChatRoomPkInfoEntity implements Parcelable {
    @SerializedName("team_name")
    public String teamName;
    public int team;
    public String score;
    public double percent;
    public String avatar;
    public int crown;

    public String getAvatar() {
        return avatar;
    }

    public int getCrown() {
        return crown;
    }

    public double getPercent() {
        return percent;
    }

    public String getScore() {
        return score;
    }

    public int getTeam() {
        return team;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCrown(int crown) {
        this.crown = crown;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each field is written at the position where the Parcel constructor reads it: a string,
        // an int, a string, a double, a string and an int. Inserting a write here without the
        // matching read shifts every later value, so the following reads land on the wrong data.
        dest.writeString(this.teamName);
        dest.writeInt(this.team);
        dest.writeString(this.score);
        dest.writeDouble(this.percent);
        dest.writeString(this.avatar);
        dest.writeInt(this.crown);
    }

    public ChatRoomPkInfoEntity() {
    }

    /**
     * Reads in write order. percent uses readDouble to match writeDouble, because a read of a
     * different width would misalign everything after it.
     */
    public ChatRoomPkInfoEntity(Parcel in) {
        this.teamName = in.readString();
        this.team = in.readInt();
        this.score = in.readString();
        this.percent = in.readDouble();
        this.avatar = in.readString();
        this.crown = in.readInt();
    }

    public static final Parcelable.Creator<ChatRoomPkInfoEntity> CREATOR = new Parcelable.Creator<ChatRoomPkInfoEntity>() {
        @Override
        public ChatRoomPkInfoEntity createFromParcel(Parcel source) {
            return new ChatRoomPkInfoEntity(source);
        }

        @Override
        public ChatRoomPkInfoEntity[] newArray(int size) {
            return new ChatRoomPkInfoEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
