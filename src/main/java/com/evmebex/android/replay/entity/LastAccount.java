/*
 * Holds a game id with a user name and password string and parcels them in that order: int,
 * string, string.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LastAccount implements Parcelable {

    public int game_id;
    /**
     * Both strings may be null; writeString and readString carry null through the Parcel.
     */
    public String user_name;
    public String user_password;

    public int getGame_id() {
        return game_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_password() {
        return user_password;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_password(String user_password) {
        this.user_password = user_password;
    }

    /**
     * Leaves game_id at 0 and both strings null until setters or the Parcel constructor fill them.
     */
    public LastAccount() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.game_id);
        dest.writeString(this.user_name);
        dest.writeString(this.user_password);
    }

    /**
     * Reads by position only, so it must mirror writeToParcel exactly. Moving user_password before
     * user_name on one side would swap the two strings with no error.
     */
    public LastAccount(Parcel in) {
        this.game_id = in.readInt();
        this.user_name = in.readString();
        this.user_password = in.readString();
    }

    public static final Creator<LastAccount> CREATOR = new Creator<LastAccount>() {
        @Override
        public LastAccount createFromParcel(Parcel source) {
            return new LastAccount(source);
        }

        @Override
        public LastAccount[] newArray(int size) {
            return new LastAccount[size];
        }
    };
}
