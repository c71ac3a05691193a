/*
 * Holds a game summary and passes it across Android components as a Parcelable. The summary has an
 * id string, a long, several int counters, an end time, a union id and a list of per-player
 * BoardDTO rows. The outer class and BoardDTO each pair a Parcel constructor with a writeToParcel
 * that mirrors it field by field. The outer class hands the board list to BoardDTO's CREATOR for
 * reading and to each row's writeToParcel for writing. Adding or moving a field means changing the
 * write, the read and their order together, in whichever class the field belongs to.
 */
package com.evmebex.android.game.poker;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PokerGameResult implements Parcelable{
    public String uuid;
    public long oid;
    public int mode;
    public int times;
    public int rounds;
    public int roundMax;
    public int baseScore;
    public long endAt;
    /**
     * Per-player rows. If this was null when parceled it reads back as null, and if it was empty
     * it reads back as an empty list.
     */
    public List<BoardDTO> board;
    public int game_mode;
    public String unionId;

    /**
     * The read order here is the contract with writeToParcel: String, long, five ints, long, typed
     * list, int, String. Two ints in the same spot can be swapped silently, with no error, so
     * check the order by eye.
     */
    public PokerGameResult(Parcel in) {
        uuid = in.readString();
        oid = in.readLong();
        mode = in.readInt();
        times = in.readInt();
        rounds = in.readInt();
        roundMax = in.readInt();
        baseScore = in.readInt();
        endAt = in.readLong();
        // createTypedArrayList reads the count that writeTypedList stored and then calls
        // BoardDTO.CREATOR once per element. For example, a count of 3 yields three BoardDTO
        // objects, read one after another from the Parcel.
        board = in.createTypedArrayList(BoardDTO.CREATOR);
        game_mode = in.readInt();
        unionId = in.readString();
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public long getOid() {
        return oid;
    }

    public void setOid(long oid) {
        this.oid = oid;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getRounds() {
        return rounds;
    }

    public void setRounds(int rounds) {
        this.rounds = rounds;
    }

    public int getRoundMax() {
        return roundMax;
    }

    public void setRoundMax(int roundMax) {
        this.roundMax = roundMax;
    }

    public int getBaseScore() {
        return baseScore;
    }

    public void setBaseScore(int baseScore) {
        this.baseScore = baseScore;
    }

    public long getEndAt() {
        return endAt;
    }

    public void setEndAt(long endAt) {
        this.endAt = endAt;
    }

    public List<BoardDTO> getBoard() {
        return board;
    }

    public void setBoard(List<BoardDTO> board) {
        this.board = board;
    }

    public int getGame_mode() {
        return game_mode;
    }

    public void setGame_mode(int game_mode) {
        this.game_mode = game_mode;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeLong(oid);
        dest.writeInt(mode);
        dest.writeInt(times);
        dest.writeInt(rounds);
        dest.writeInt(roundMax);
        dest.writeInt(baseScore);
        dest.writeLong(endAt);
        // Writes the element count and then each BoardDTO through its own writeToParcel, which is
        // the layout createTypedArrayList in the constructor expects.
        dest.writeTypedList(board);
        dest.writeInt(game_mode);
        dest.writeString(unionId);
    }

    /**
     * Entry point the framework uses to rebuild a PokerGameResult. It delegates all field reading
     * to the Parcel constructor.
     */
    public static final Creator<PokerGameResult> CREATOR = new Creator<PokerGameResult>() {
        @Override
        public PokerGameResult createFromParcel(Parcel in) {
            return new PokerGameResult(in);
        }

        @Override
        public PokerGameResult[] newArray(int size) {
            return new PokerGameResult[size];
        }
    };

    /**
     * One row per player: a uid, display strings, several per-player counters, a score, a rate,
     * two int flags and a games count. Rows are parceled field by field, independently of the
     * outer class, so their order only has to match inside this class.
     */
    public static class BoardDTO implements Parcelable {
        public long uid;
        public String userName;
        public String userIcon;
        public int lordCount;
        public int springCount;
        public int bombCount;
        public int showCount;
        public int score;
        public int rate;
        /**
         * isFollowed and isEscaped are plain ints rather than booleans, so they cross the Parcel
         * as full ints and any value survives the round trip, not only 0 and 1.
         */
        public int isFollowed;
        public int isEscaped;
        public String jumpUrl;
        public int gameTimes;

        /**
         * Reads a long, two Strings, eight ints, a String and an int, which is exactly the
         * sequence writeToParcel below writes.
         */
        public BoardDTO(Parcel in) {
            uid = in.readLong();
            userName = in.readString();
            userIcon = in.readString();
            lordCount = in.readInt();
            springCount = in.readInt();
            bombCount = in.readInt();
            showCount = in.readInt();
            score = in.readInt();
            rate = in.readInt();
            isFollowed = in.readInt();
            isEscaped = in.readInt();
            jumpUrl = in.readString();
            gameTimes = in.readInt();
        }

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public int getLordCount() {
            return lordCount;
        }

        public void setLordCount(int lordCount) {
            this.lordCount = lordCount;
        }

        public int getSpringCount() {
            return springCount;
        }

        public void setSpringCount(int springCount) {
            this.springCount = springCount;
        }

        public int getBombCount() {
            return bombCount;
        }

        public void setBombCount(int bombCount) {
            this.bombCount = bombCount;
        }

        public int getShowCount() {
            return showCount;
        }

        public void setShowCount(int showCount) {
            this.showCount = showCount;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getRate() {
            return rate;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public int getIsFollowed() {
            return isFollowed;
        }

        public void setIsFollowed(int isFollowed) {
            this.isFollowed = isFollowed;
        }

        public int getIsEscaped() {
            return isEscaped;
        }

        public void setIsEscaped(int isEscaped) {
            this.isEscaped = isEscaped;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public int getGameTimes() {
            return gameTimes;
        }

        public void setGameTimes(int gameTimes) {
            this.gameTimes = gameTimes;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This order is the contract with the constructor above. Inserting a field on one side
         * only would misread every field after it, and would also shift the rows that follow in
         * the outer list.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(uid);
            dest.writeString(userName);
            dest.writeString(userIcon);
            dest.writeInt(lordCount);
            dest.writeInt(springCount);
            dest.writeInt(bombCount);
            dest.writeInt(showCount);
            dest.writeInt(score);
            dest.writeInt(rate);
            dest.writeInt(isFollowed);
            dest.writeInt(isEscaped);
            dest.writeString(jumpUrl);
            dest.writeInt(gameTimes);
        }

        /**
         * Also used by the outer class's createTypedArrayList to read each row of board.
         */
        public static final Creator<BoardDTO> CREATOR = new Creator<BoardDTO>() {
            @Override
            public BoardDTO createFromParcel(Parcel in) {
                return new BoardDTO(in);
            }

            @Override
            public BoardDTO[] newArray(int size) {
                return new BoardDTO[size];
            }
        };
    }
}
