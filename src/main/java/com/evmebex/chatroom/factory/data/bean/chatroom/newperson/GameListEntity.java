/*
 * Bundles a menu function list, a game list, a play-status flag with its error text and a gaming
 * id. Gson maps fields by their own names, except menuFuncs, which carries an explicit name. The
 * only constructor takes a Parcel, so its reads and writeToParcel form one contract: typed menu
 * list, typed game list, one flag byte, gamingId, then playStatusErrMsg. MenuFunc and GameListDTO
 * are nested, self-contained parcelables. The menuFuncs field holds BottomMenuList.MenuFunc
 * elements and uses that class's CREATOR, not the MenuFunc declared here.
 */
package com.evmebex.chatroom.factory.data.bean.chatroom.newperson;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.chatroom.entity.BottomMenuList;

import java.util.List;

public class GameListEntity implements Parcelable {

    /**
     * Elements are written and read by BottomMenuList.MenuFunc, so that class's own Parcel order
     * governs each element.
     */
    @SerializedName("menuFuncs")
    public List<BottomMenuList.MenuFunc> menuFuncs;
    public List<GameListDTO> gameList;
    /**
     * Parcelled as a single byte: 1 for true, 0 for false.
     */
    public boolean playStatus;
    public String playStatusErrMsg;
    public String gamingId;

    /**
     * Reads in the exact order writeToParcel writes. gamingId comes before playStatusErrMsg
     * although the fields are declared the other way round, and swapping either read would put
     * each string into the other field.
     */
    public GameListEntity(Parcel in) {
        menuFuncs = in.createTypedArrayList(BottomMenuList.MenuFunc.CREATOR);
        gameList = in.createTypedArrayList(GameListDTO.CREATOR);
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
        playStatus = in.readByte() != 0;
        gamingId = in.readString();
        playStatusErrMsg = in.readString();
    }

    public List<GameListDTO> getGameList() {
        return gameList;
    }

    public String getGamingId() {
        return gamingId;
    }

    public List<BottomMenuList.MenuFunc> getMenuFuncs() {
        return menuFuncs;
    }

    public String getPlayStatusErrMsg() {
        return playStatusErrMsg;
    }

    public boolean isPlayStatus() {
        return playStatus;
    }

    public void setGameList(List<GameListDTO> gameList) {
        this.gameList = gameList;
    }

    public void setGamingId(String gamingId) {
        this.gamingId = gamingId;
    }

    public void setMenuFuncs(List<BottomMenuList.MenuFunc> menuFuncs) {
        this.menuFuncs = menuFuncs;
    }

    public void setPlayStatus(boolean playStatus) {
        this.playStatus = playStatus;
    }

    public void setPlayStatusErrMsg(String playStatusErrMsg) {
        this.playStatusErrMsg = playStatusErrMsg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a -1 marker and comes back as null from createTypedArrayList,
        // not as an empty list.
        dest.writeTypedList(this.menuFuncs);
        dest.writeTypedList(this.gameList);
        dest.writeByte(this.playStatus ? (byte) 1 : (byte) 0);
        dest.writeString(this.gamingId);
        dest.writeString(this.playStatusErrMsg);
    }

    /**
     * The only constructor reads from a Parcel, in the order id, name, status. writeToParcel
     * writes the same order, so adding a field means inserting it at the same position on both
     * sides.
     */
    public static class MenuFunc implements Parcelable {

        public int id;
        public String name;
        public int status;

        /**
         * The int, string, int sequence must stay aligned with writeToParcel; a reordered read
         * would misread the string length as an int.
         */
        public MenuFunc(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.status = in.readInt();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeInt(this.status);
        }

        public static final Creator<MenuFunc> CREATOR = new Creator<MenuFunc>() {
            @Override
            public MenuFunc createFromParcel(Parcel source) {
                return new MenuFunc(source);
            }

            @Override
            public MenuFunc[] newArray(int size) {
                return new MenuFunc[size];
            }
        };
    }

    /**
     * Seven fields are parcelled in declaration order: gameID as an int, then the six strings. The
     * Parcel constructor and writeToParcel mirror each other line for line, so a new field must go
     * at the same position in both.
     */
    public static class GameListDTO implements Parcelable {

        public int gameID;
        public String gameName;
        public String gameN;
        public String gameH;
        public String gameSN;
        public String gameSH;
        public String options;

        /**
         * Every read matches the write at the same position. Since six consecutive values are
         * strings, a misordered read would not fail; it would silently swap values between fields.
         */
        public GameListDTO(Parcel in) {
            this.gameID = in.readInt();
            this.gameName = in.readString();
            this.gameN = in.readString();
            this.gameH = in.readString();
            this.gameSN = in.readString();
            this.gameSH = in.readString();
            this.options = in.readString();
        }

        public String getGameH() {
            return gameH;
        }

        public int getGameID() {
            return gameID;
        }

        public String getGameN() {
            return gameN;
        }

        public String getGameName() {
            return gameName;
        }

        public String getGameSH() {
            return gameSH;
        }

        public String getGameSN() {
            return gameSN;
        }

        public String getOptions() {
            return options;
        }

        public void setGameH(String gameH) {
            this.gameH = gameH;
        }

        public void setGameID(int gameID) {
            this.gameID = gameID;
        }

        public void setGameN(String gameN) {
            this.gameN = gameN;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public void setGameSH(String gameSH) {
            this.gameSH = gameSH;
        }

        public void setGameSN(String gameSN) {
            this.gameSN = gameSN;
        }

        public void setOptions(String options) {
            this.options = options;
        }

        /**
         * Prints all seven fields for logging, with strings in single quotes; a null string prints
         * as null.
         */
        @Override
        public String toString() {
            return "GameListDTO{" +
                    "gameID=" + gameID +
                    ", gameName='" + gameName + '\'' +
                    ", gameN='" + gameN + '\'' +
                    ", gameH='" + gameH + '\'' +
                    ", gameSN='" + gameSN + '\'' +
                    ", gameSH='" + gameSH + '\'' +
                    ", options='" + options + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.gameID);
            dest.writeString(this.gameName);
            dest.writeString(this.gameN);
            dest.writeString(this.gameH);
            dest.writeString(this.gameSN);
            dest.writeString(this.gameSH);
            dest.writeString(this.options);
        }

        /**
         * Rebuilds each element through the Parcel constructor above. newArray only allocates an
         * array of nulls of the given size.
         */
        public static final Creator<GameListDTO> CREATOR = new Creator<GameListDTO>() {
            @Override
            public GameListDTO createFromParcel(Parcel source) {
                return new GameListDTO(source);
            }

            @Override
            public GameListDTO[] newArray(int size) {
                return new GameListDTO[size];
            }
        };
    }

    /**
     * Used by the Parcel framework to rebuild the entity; createFromParcel relies on the read
     * order in the Parcel constructor.
     */
    public static final Creator<GameListEntity> CREATOR = new Creator<GameListEntity>() {
        @Override
        public GameListEntity createFromParcel(Parcel in) {
            return new GameListEntity(in);
        }

        @Override
        public GameListEntity[] newArray(int size) {
            return new GameListEntity[size];
        }
    };
}
