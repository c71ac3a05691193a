/*
 * Carries a game id, a version string and the batch order-taking data held as one string, and
 * flattens them to a Parcel. The three fields are written and read back in declaration order:
 * long, string, string.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Desc: 接单信息
 */
public class GamesInfoGodAcceptEntity implements Parcelable {

    public long game_id;
    public String version;
    /**
     * Stored as raw text; nothing in this class parses it into a GamesInfoBatchGodAcceptBean.
     */
    public String games_info_batch_god_accept;

    public GamesInfoGodAcceptEntity() {
    }


    /**
     * Sets all three fields at once. The no-argument constructor leaves game_id at 0 and both
     * strings null.
     */
    public GamesInfoGodAcceptEntity(long game_id, String version, String games_info_batch_god_accept) {
        this.game_id = game_id;
        this.version = version;
        this.games_info_batch_god_accept = games_info_batch_god_accept;
    }

    public long getGame_id() {
        return this.game_id;
    }

    public void setGame_id(long game_id) {
        this.game_id = game_id;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getGames_info_batch_god_accept() {
        return this.games_info_batch_god_accept;
    }

    public void setGames_info_batch_god_accept(String games_info_batch_god_accept) {
        this.games_info_batch_god_accept = games_info_batch_god_accept;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // game_id is a long here, so it must be read with readLong. writeString accepts null, so a
        // missing version or batch string round-trips as null.
        dest.writeLong(this.game_id);
        dest.writeString(this.version);
        dest.writeString(this.games_info_batch_god_accept);
    }

    public GamesInfoGodAcceptEntity(Parcel in) {
        this.game_id = in.readLong();
        this.version = in.readString();
        this.games_info_batch_god_accept = in.readString();
    }

    public static final Creator<GamesInfoGodAcceptEntity> CREATOR = new Creator<GamesInfoGodAcceptEntity>() {
        @Override
        public GamesInfoGodAcceptEntity createFromParcel(Parcel source) {
            return new GamesInfoGodAcceptEntity(source);
        }

        @Override
        public GamesInfoGodAcceptEntity[] newArray(int size) {
            return new GamesInfoGodAcceptEntity[size];
        }
    };
}
