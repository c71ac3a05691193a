/*
 * Records the outcome of a finished game: uuid and oid, the mode, the times and rounds counters
 * alongside roundMax, the base score, endAt, and one BoardDTO row per player. Each row holds a
 * player's uid, name, icon, the counters lordCount, springCount, bombCount and showCount, plus
 * score, rate, a follow value and a jump link. Both classes are rebuilt only from a Parcel through
 * their CREATOR. The parent writes the rows as a typed list after its own fields, so the reader
 * rebuilds them with BoardDTO.CREATOR.
 */
package com.evmebex.android.game.stare;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StareGameResult implements Parcelable {

    /**
     * uuid is a String that may be null, and writeString carries a null value through the parcel.
     */
    public String uuid;
    public long oid;
    public int mode;
    public int times;
    public int rounds;
    public int roundMax;
    public int baseScore;
    /**
     * endAt is a long written just before the board list.
     */
    public long endAt;
    public List<BoardDTO> board;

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

    /**
     * Each BoardDTO is one row of the board list and is parceled on its own. Adding a field here
     * means changing both this class's writeToParcel and its Parcel constructor, not the parent's.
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

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        /**
         * jumpUrl is declared among the accessors, but in the parcel it is written last, after
         * isFollowed.
         */
        public String jumpUrl;

        public int getIsFollowed() {
            return isFollowed;
        }

        public void setIsFollowed(int isFollowed) {
            this.isFollowed = isFollowed;
        }

        /**
         * isFollowed is an int rather than a boolean. It is written with writeInt, so any value
         * passes through unchanged, and callers decide what its values mean.
         */
        public int isFollowed;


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


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The row's wire order is uid, userName, userIcon, the four counters, score, rate,
            // isFollowed, then jumpUrl. The constructor below reads the same sequence.
            dest.writeLong(this.uid);
            // writeString accepts null, so a missing name or icon is restored as null rather than
            // as an empty string.
            dest.writeString(this.userName);
            dest.writeString(this.userIcon);
            dest.writeInt(this.lordCount);
            dest.writeInt(this.springCount);
            dest.writeInt(this.bombCount);
            dest.writeInt(this.showCount);
            dest.writeInt(this.score);
            dest.writeInt(this.rate);
            dest.writeInt(this.isFollowed);
            dest.writeString(this.jumpUrl);
        }

        public BoardDTO(Parcel in) {
            this.uid = in.readLong();
            this.userName = in.readString();
            this.userIcon = in.readString();
            this.lordCount = in.readInt();
            this.springCount = in.readInt();
            this.bombCount = in.readInt();
            this.showCount = in.readInt();
            this.score = in.readInt();
            this.rate = in.readInt();
            this.isFollowed = in.readInt();
            this.jumpUrl = in.readString();
        }

        public static final Creator<BoardDTO> CREATOR = new Creator<BoardDTO>() {
            @Override
            public BoardDTO createFromParcel(Parcel source) {
                return new BoardDTO(source);
            }

            @Override
            public BoardDTO[] newArray(int size) {
                return new BoardDTO[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes its scalar fields first and the board list last. Because the board
        // goes through writeTypedList, each row is written by its own writeToParcel without a
        // class name.
        dest.writeString(this.uuid);
        dest.writeLong(this.oid);
        dest.writeInt(this.mode);
        dest.writeInt(this.times);
        dest.writeInt(this.rounds);
        dest.writeInt(this.roundMax);
        dest.writeInt(this.baseScore);
        dest.writeLong(this.endAt);
        dest.writeTypedList(this.board);
    }

    public StareGameResult(Parcel in) {
        this.uuid = in.readString();
        this.oid = in.readLong();
        this.mode = in.readInt();
        this.times = in.readInt();
        this.rounds = in.readInt();
        this.roundMax = in.readInt();
        this.baseScore = in.readInt();
        this.endAt = in.readLong();
        // createTypedArrayList returns null when a null board was written. Otherwise it returns a
        // new list with one BoardDTO per row, each built through BoardDTO.CREATOR.
        this.board = in.createTypedArrayList(BoardDTO.CREATOR);
    }

    public static final Parcelable.Creator<StareGameResult> CREATOR = new Parcelable.Creator<StareGameResult>() {
        @Override
        public StareGameResult createFromParcel(Parcel source) {
            return new StareGameResult(source);
        }

        @Override
        public StareGameResult[] newArray(int size) {
            return new StareGameResult[size];
        }
    };
}
