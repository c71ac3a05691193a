/*
 * Pairs a game id and name with a selection flag, and carries all three through a Parcel, so a
 * checked state survives being passed between components.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaySearchGamesEntity implements Parcelable {

    public int game_id;
    public String game_name;

    /**
     * Written through setChecked and read through isChecked(). The field and the method share a
     * name, which Java allows.
     */
    public boolean isChecked;

    public int getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.game_id);
        dest.writeString(this.game_name);
        // The flag is written as one byte, 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    public PlaySearchGamesEntity() {
    }

    public PlaySearchGamesEntity(Parcel in) {
        this.game_id = in.readInt();
        this.game_name = in.readString();
        this.isChecked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PlaySearchGamesEntity> CREATOR = new Parcelable.Creator<PlaySearchGamesEntity>() {
        @Override
        public PlaySearchGamesEntity createFromParcel(Parcel source) {
            return new PlaySearchGamesEntity(source);
        }

        @Override
        public PlaySearchGamesEntity[] newArray(int size) {
            return new PlaySearchGamesEntity[size];
        }
    };
}
