/*
 * Records one search entry: an int type, an int game id, the game name and a user id kept as a
 * string. writeToParcel and the Parcel constructor move the four fields in the order type,
 * game_id, game_name, user_id, and that order must stay identical in both.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchRecord implements Parcelable {
    public int type;
    /**
     * An int here, while RankGamesEntity holds game_id as a long, so a value above
     * Integer.MAX_VALUE cannot be stored in this class.
     */
    public int game_id;
    public String game_name;
    public String user_id;

    public int getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public int getType() {
        return type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two ints come first and the two strings last; the Parcel constructor reads them back
        // in exactly this sequence.
        dest.writeInt(this.type);
        dest.writeInt(this.game_id);
        dest.writeString(this.game_name);
        dest.writeString(this.user_id);
    }

    public SearchRecord() {
    }

    /**
     * A reordering in writeToParcel that is not copied here would silently swap values, for
     * example type and game_id, since both are ints.
     */
    public SearchRecord(Parcel in) {
        this.type = in.readInt();
        this.game_id = in.readInt();
        this.game_name = in.readString();
        this.user_id = in.readString();
    }

    public static final Parcelable.Creator<SearchRecord> CREATOR = new Parcelable.Creator<SearchRecord>() {
        @Override
        public SearchRecord createFromParcel(Parcel source) {
            return new SearchRecord(source);
        }

        @Override
        public SearchRecord[] newArray(int size) {
            return new SearchRecord[size];
        }
    };
}
