/*
 * Describes a room's game setup and match state, filled from JSON by Gson through the
 * SerializedName keys and passed between Android components as a Parcel. writeToParcel and the
 * Parcel constructor, reached through CREATOR, move all thirteen fields in one fixed sequence, so
 * the two must always change together. The getters and setters read and write the public fields
 * directly, and toString prints every field.
 */
package com.evmebex.android.chatroom.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.game.match.MatchUserList;
import com.evmebex.android.lib.retrofit.RichHttpResult;

import java.util.List;

public class RoomModelBean extends RichHttpResult implements Parcelable {

    /**
     * Android's Parcelable machinery uses CREATOR to rebuild instances; newArray only allocates an
     * array of the requested size with every slot null.
     */
    public static final Creator<RoomModelBean> CREATOR = new Creator<RoomModelBean>() {
        @Override
        public RoomModelBean createFromParcel(Parcel in) {
            return new RoomModelBean(in);
        }

        @Override
        public RoomModelBean[] newArray(int size) {
            return new RoomModelBean[size];
        }
    };

    @SerializedName("game_id")
    public long gameId;
    @SerializedName("game_host_id")
    public int gameHostId;
    @SerializedName("model_type")
    public int modelType;
    @SerializedName("match_status")
    public int matchStatus;
    @SerializedName("model_status")
    public int modelStatus;
    @SerializedName("support_match")
    public int supportMatch;
    /**
     * When reading JSON, Gson fills gameMode from any of the keys gameMode, game_mode or
     * game_model, and when writing JSON it uses gameMode; if more than one of these keys is
     * present in one object, the last one processed wins.
     */
    @SerializedName(value = "gameMode", alternate = {"game_mode", "game_model"})
    public int gameMode;
    @SerializedName("game_mode_id")
    public long gameModeId;
    /**
     * These fields have no SerializedName, so Gson matches them to JSON keys spelled exactly like
     * the field names, underscores included.
     */
    public String game_name;
    public int status;
    public String ticket_price;
    public String max_rewards_price;
    public List<MatchUserList> match_user_list;

    /**
     * Reads fields in exactly the order writeToParcel writes them: one long, six ints, a long, a
     * string, an int, two strings, then the list. A mismatch at any position shifts every later
     * read onto the wrong bytes.
     */
    public RoomModelBean(Parcel in) {
        gameId = in.readLong();
        gameHostId = in.readInt();
        modelType = in.readInt();
        matchStatus = in.readInt();
        modelStatus = in.readInt();
        supportMatch = in.readInt();
        gameMode = in.readInt();
        gameModeId = in.readLong();
        game_name = in.readString();
        status = in.readInt();
        ticket_price = in.readString();
        max_rewards_price = in.readString();
        // createTypedArrayList returns null when writeTypedList was given a null list, so
        // match_user_list can be null after unparceling.
        match_user_list = in.createTypedArrayList(MatchUserList.CREATOR);
    }

    public int getGameHostId() {
        return gameHostId;
    }

    public long getGameId() {
        return gameId;
    }

    public int getGameMode() {
        return gameMode;
    }

    public long getGameModeId() {
        return gameModeId;
    }

    public String getGame_name() {
        return game_name;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public List<MatchUserList> getMatch_user_list() {
        return match_user_list;
    }

    public String getMax_rewards_price() {
        return max_rewards_price;
    }

    public int getModelStatus() {
        return modelStatus;
    }

    public int getModelType() {
        return modelType;
    }

    public int getStatus() {
        return status;
    }

    public int getSupportMatch() {
        return supportMatch;
    }

    public String getTicket_price() {
        return ticket_price;
    }

    public void setGameHostId(int gameHostId) {
        this.gameHostId = gameHostId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public void setGameMode(int gameMode) {
        this.gameMode = gameMode;
    }

    public void setGameModeId(long gameModeId) {
        this.gameModeId = gameModeId;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setMatch_user_list(List<MatchUserList> match_user_list) {
        this.match_user_list = match_user_list;
    }

    public void setMax_rewards_price(String max_rewards_price) {
        this.max_rewards_price = max_rewards_price;
    }

    public void setModelStatus(int modelStatus) {
        this.modelStatus = modelStatus;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSupportMatch(int supportMatch) {
        this.supportMatch = supportMatch;
    }

    public void setTicket_price(String ticket_price) {
        this.ticket_price = ticket_price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(gameId);
        dest.writeInt(gameHostId);
        dest.writeInt(modelType);
        dest.writeInt(matchStatus);
        dest.writeInt(modelStatus);
        dest.writeInt(supportMatch);
        dest.writeInt(gameMode);
        dest.writeLong(gameModeId);
        dest.writeString(game_name);
        dest.writeInt(status);
        dest.writeString(ticket_price);
        dest.writeString(max_rewards_price);
        // Writes the element count and then each element; the elements are read back with
        // MatchUserList.CREATOR, so they must be MatchUserList instances.
        dest.writeTypedList(match_user_list);
    }

    @Override
    public String toString() {
        // Text fields appear between single quotes, and a null string or list prints as null
        // rather than throwing.
        return "RoomModelBean{" +
                "gameId=" + gameId +
                ", gameHostId=" + gameHostId +
                ", modelType=" + modelType +
                ", matchStatus=" + matchStatus +
                ", modelStatus=" + modelStatus +
                ", supportMatch=" + supportMatch +
                ", gameMode=" + gameMode +
                ", gameModeId=" + gameModeId +
                ", game_name='" + game_name + '\'' +
                ", status=" + status +
                ", ticket_price='" + ticket_price + '\'' +
                ", max_rewards_price='" + max_rewards_price + '\'' +
                ", match_user_list=" + match_user_list +
                '}';
    }
}
