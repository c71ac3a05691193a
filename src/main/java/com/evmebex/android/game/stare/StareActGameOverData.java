/*
 * Carries a game-over message: an int overType, a list of per-user result rows and a hasNext flag,
 * parceled for use across Android components. The rows are the nested ActGameOverResults. They are
 * written with writeTypedList and read back through their own CREATOR, so each row's write and
 * read order must stay aligned for the outer fields after the list to land correctly.
 */
package com.evmebex.android.game.stare;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 游戏结束
 */

public class StareActGameOverData implements Parcelable{

    /**
     * "overType": 0，//1：结束牌局但仍处于开局状态    2：结算后，开局状态  3：结算后，等待状态；
     * "results": [
     *              {
     *                   "uid":9898,//用户id
     *                   "win":5,//比赛结果，1=win   2=lose
     *                   "score":20,//比赛中的积分
     *                   "scoreText":"5倍"//倍数描述
     *              }
     *          ],
     * "hasNext":true,//是否还有排队的人
     */

    public int overType;
    /**
     * Per-user rows. This is null after unparceling if it was null when written, and empty if it
     * was written empty.
     */
    public List<ActGameOverResults> results;
    public boolean hasNext;//是否还有排队的人

    /**
     * Reads int, typed list, byte, the order writeToParcel uses. hasNext is read only after every
     * row has been consumed.
     */
    public StareActGameOverData(Parcel in) {
        overType = in.readInt();
        results = in.createTypedArrayList(ActGameOverResults.CREATOR);
        hasNext = in.readByte() != 0;
    }

    public int getOverType() {
        return overType;
    }

    public void setOverType(int overType) {
        this.overType = overType;
    }

    public List<ActGameOverResults> getResults() {
        return results;
    }

    public void setResults(List<ActGameOverResults> results) {
        this.results = results;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    @Override
    public String toString() {
        return "StareActGameOverData{" +
                "overType=" + overType +
                ", results=" + results +
                ", hasNext=" + hasNext +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * hasNext is written after the whole list. A new field placed between them must be placed the
     * same way in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(overType);
        dest.writeTypedList(results);
        dest.writeByte((byte) (hasNext ? 1 : 0));
    }

    public static final Creator<StareActGameOverData> CREATOR = new Creator<StareActGameOverData>() {
        @Override
        public StareActGameOverData createFromParcel(Parcel in) {
            return new StareActGameOverData(in);
        }

        @Override
        public StareActGameOverData[] newArray(int size) {
            return new StareActGameOverData[size];
        }
    };

    /**
     * One user's outcome: uid, win code, score and a text for the multiple, parceled as a long,
     * two ints and a String.
     */
    public static class ActGameOverResults implements Parcelable{
        public long uid;
        public int win;
        public int score;
        public String scoreText;

        /**
         * Mirrors writeToParcel below field for field. A mismatch here corrupts this row and every
         * row after it in the list.
         */
        public ActGameOverResults(Parcel in) {
            uid = in.readLong();
            win = in.readInt();
            score = in.readInt();
            scoreText = in.readString();
        }

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public int getWin() {
            return win;
        }

        public void setWin(int win) {
            this.win = win;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getScoreText() {
            return scoreText;
        }

        public void setScoreText(String scoreText) {
            this.scoreText = scoreText;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(uid);
            dest.writeInt(win);
            dest.writeInt(score);
            dest.writeString(scoreText);
        }

        /**
         * Used by the outer createTypedArrayList to read each result row.
         */
        public static final Creator<ActGameOverResults> CREATOR = new Creator<ActGameOverResults>() {
            @Override
            public ActGameOverResults createFromParcel(Parcel in) {
                return new ActGameOverResults(in);
            }

            @Override
            public ActGameOverResults[] newArray(int size) {
                return new ActGameOverResults[size];
            }
        };
    }
}
