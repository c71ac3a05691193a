/*
 * Models a play-window reply: a list of PlayWindow entries, an optional PlayWindowRecommend, and
 * one more PlayWindow held as tip. Gson fills the nested fields through their SerializedName keys.
 * All three classes can also be flattened into an Android Parcel and rebuilt through their CREATOR
 * objects. Each Parcel constructor reads its fields in exactly the order its writeToParcel writes
 * them, so both sides of a class must always change together. The outer object stores the list as
 * a typed list, and stores recommend and tip as nested parcelables that write their own fields.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.lib.retrofit.RichHttpResult;

import java.util.List;

public class ChatRoomPlayWindowEntity extends RichHttpResult implements Parcelable {

    /**
     * The list is written with writeTypedList and rebuilt through PlayWindow.CREATOR, so each
     * element must be a PlayWindow. A null list is written as a null marker and comes back as null
     * rather than as an empty list.
     */
    public List<PlayWindow> list;
    public PlayWindowRecommend recommend;
    public PlayWindow tip;

    public ChatRoomPlayWindowEntity() {
    }

    public List<PlayWindow> getList() {
        return list;
    }


    public PlayWindowRecommend getRecommend() {
        return recommend;
    }

    public PlayWindow getTip() {
        return tip;
    }

    public void setList(List<PlayWindow> list) {
        this.list = list;
    }

    public void setRecommend(PlayWindowRecommend recommend) {
        this.recommend = recommend;
    }

    public void setTip(PlayWindow tip) {
        this.tip = tip;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
        // writeParcelable puts the class name ahead of the object's own fields. A null recommend
        // or tip is written as a null marker and read back as null. On the reading side, the class
        // loader passed in the constructor finds the class.
        dest.writeParcelable(this.recommend, flags);
        dest.writeParcelable(this.tip, flags);
    }

    /**
     * Reads list, then recommend, then tip, matching writeToParcel step for step. If any two steps
     * are swapped, the bytes meant for one field are handed to another.
     */
    public ChatRoomPlayWindowEntity(Parcel in) {
        this.list = in.createTypedArrayList(PlayWindow.CREATOR);
        this.recommend = in.readParcelable(PlayWindowRecommend.class.getClassLoader());
        this.tip = in.readParcelable(PlayWindow.class.getClassLoader());
    }

    public static final Creator<ChatRoomPlayWindowEntity> CREATOR = new Creator<ChatRoomPlayWindowEntity>() {
        @Override
        public ChatRoomPlayWindowEntity createFromParcel(Parcel source) {
            return new ChatRoomPlayWindowEntity(source);
        }

        @Override
        public ChatRoomPlayWindowEntity[] newArray(int size) {
            return new ChatRoomPlayWindowEntity[size];
        }
    };


    /**
     * One play-window entry. acceptNum and gamePriceDesc are kept as text, while gameId and gl are
     * longs.
     */
    public static class PlayWindow implements Parcelable{
        @SerializedName("game_id")
        public long gameId;
        @SerializedName("gl")
        public long gl;
        @SerializedName("accept_num")
        public String acceptNum;
        @SerializedName("game_price_desc")
        public String gamePriceDesc;

        public PlayWindow() {
        }

        public String getAcceptNum() {
            return acceptNum;
        }

        public long getGameId() {
            return gameId;
        }

        public String getGamePriceDesc() {
            return gamePriceDesc;
        }

        public long getGl() {
            return gl;
        }

        public void setAcceptNum(String acceptNum) {
            this.acceptNum = acceptNum;
        }

        public void setGameId(long gameId) {
            this.gameId = gameId;
        }

        public void setGamePriceDesc(String gamePriceDesc) {
            this.gamePriceDesc = gamePriceDesc;
        }

        public void setGl(long gl) {
            this.gl = gl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes two longs (gameId, gl) and then two strings (acceptNum, gamePriceDesc).
         * PlayWindow(Parcel) reads them back in this same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.gameId);
            dest.writeLong(this.gl);
            dest.writeString(this.acceptNum);
            dest.writeString(this.gamePriceDesc);
        }

        public PlayWindow(Parcel in) {
            this.gameId = in.readLong();
            this.gl = in.readLong();
            this.acceptNum = in.readString();
            this.gamePriceDesc = in.readString();
        }

        public static final Creator<PlayWindow> CREATOR = new Creator<PlayWindow>() {
            @Override
            public PlayWindow createFromParcel(Parcel source) {
                return new PlayWindow(source);
            }

            @Override
            public PlayWindow[] newArray(int size) {
                return new PlayWindow[size];
            }
        };
    }

    /**
     * Recommendation with an icon and an address, both strings. They are parcelled with icon first
     * and address second, and read back in that order.
     */
    public static class PlayWindowRecommend implements Parcelable{
        @SerializedName("icon")
        public String icon;
        @SerializedName("address")
        public String address;

        public PlayWindowRecommend() {
        }

        public String getAddress() {
            return address;
        }

        public String getIcon() {
            return icon;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.icon);
            dest.writeString(this.address);
        }

        public PlayWindowRecommend(Parcel in) {
            this.icon = in.readString();
            this.address = in.readString();
        }

        public static final Creator<PlayWindowRecommend> CREATOR = new Creator<PlayWindowRecommend>() {
            @Override
            public PlayWindowRecommend createFromParcel(Parcel source) {
                return new PlayWindowRecommend(source);
            }

            @Override
            public PlayWindowRecommend[] newArray(int size) {
                return new PlayWindowRecommend[size];
            }
        };
    }
}
