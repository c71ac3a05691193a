/*
 * Holds an int i, a string c, an int s and a list d of nested GamePositionModel entries, each made
 * of two strings x and y, and moves them through a Parcel. The outer writeToParcel writes the list
 * with writeTypedList, which calls each entry's own writeToParcel without writing class names. The
 * Parcel constructor rebuilds the list through GamePositionModel.CREATOR, so the layouts of both
 * classes must stay in step.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ChatRoomGameBoardModel implements Parcelable {

    public int i;
    public String c;
    public int s;
    public List<GamePositionModel> d;

    public ChatRoomGameBoardModel() {
    }

    public ChatRoomGameBoardModel(Parcel in) {
        this.i = in.readInt();
        this.c = in.readString();
        this.s = in.readInt();
        // createTypedArrayList reads the count that writeTypedList wrote; a list written as null
        // comes back as null, and an empty list comes back as an empty ArrayList.
        this.d = in.createTypedArrayList(GamePositionModel.CREATOR);
    }

    public static final Creator<ChatRoomGameBoardModel> CREATOR = new Creator<ChatRoomGameBoardModel>() {
        @Override
        public ChatRoomGameBoardModel createFromParcel(Parcel source) {
            return new ChatRoomGameBoardModel(source);
        }

        @Override
        public ChatRoomGameBoardModel[] newArray(int size) {
            return new ChatRoomGameBoardModel[size];
        }
    };

    public String getC() {
        return c;
    }

    public List<GamePositionModel> getD() {
        return d;
    }

    public int getI() {
        return i;
    }

    public int getS() {
        return s;
    }

    public void setC(String c) {
        this.c = c;
    }

    public void setD(List<GamePositionModel> d) {
        this.d = d;
    }

    public void setI(int i) {
        this.i = i;
    }

    public void setS(int s) {
        this.s = s;
    }

    /**
     * Parcelable pair of strings x and y, used as the element type of d; its field order, x then
     * y, is shared by its writeToParcel and its Parcel constructor.
     */
    public static class GamePositionModel implements Parcelable {

        public String x;
        public String y;

        public GamePositionModel() {
        }

        public String getX() {
            return x;
        }

        public String getY() {
            return y;
        }

        public void setX(String x) {
            this.x = x;
        }

        public void setY(String y) {
            this.y = y;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.x);
            dest.writeString(this.y);
        }

        public GamePositionModel(Parcel in) {
            this.x = in.readString();
            this.y = in.readString();
        }

        public static final Creator<GamePositionModel> CREATOR = new Creator<GamePositionModel>() {
            @Override
            public GamePositionModel createFromParcel(Parcel source) {
                return new GamePositionModel(source);
            }

            @Override
            public GamePositionModel[] newArray(int size) {
                return new GamePositionModel[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order i, c, s, d matches the Parcel constructor; reordering only one side shifts
        // every later read.
        dest.writeInt(this.i);
        dest.writeString(this.c);
        dest.writeInt(this.s);
        dest.writeTypedList(this.d);
    }
}
