/*
 * Holds a ranking response and lets it travel between Android components as a Parcelable. It
 * carries the caller's own entry, a ranked list of entries and a list of reward tiers. The outer
 * class writes its own entry as a nested Parcelable and both lists as typed lists. The nested Rank
 * and Rewards classes write their primitive and string fields in a fixed order. Each Parcel
 * constructor reads the fields back in exactly the order its writeToParcel wrote them, so any
 * added or reordered field must change both sides together.
 */
package com.evmebex.chatroom.bbox.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.retrofit.RichHttpResult;

import java.util.List;

public class ChatRoomBoxRankInfo extends RichHttpResult implements Parcelable {

    /**
     * The caller's own standing; it is parcelled with writeParcelable, so a null value survives
     * the round trip as null.
     */
    public Rank my_rank;
    public List<Rank> rank;
    public List<Rewards> rewards;

    public Rank getMy_rank() {
        return my_rank;
    }

    public List<Rank> getRank() {
        return rank;
    }

    public List<Rewards> getRewards() {
        return rewards;
    }

    public void setMy_rank(Rank my_rank) {
        this.my_rank = my_rank;
    }

    public void setRank(List<Rank> rank) {
        this.rank = rank;
    }

    public void setRewards(List<Rewards> rewards) {
        this.rewards = rewards;
    }

    public static class Rank implements Parcelable {

        /**
         * The Parcel order differs from the declaration order: the strings user_id, user_name and
         * user_photo go first, then gou_liang as a long and rank as an int.
         */
        public long gou_liang;
        public int rank;
        public String user_id;
        public String user_name;
        public String user_photo;

        public long getGou_liang() {
            return gou_liang;
        }

        public int getRank() {
            return rank;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_photo() {
            return user_photo;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.user_id);
            dest.writeString(this.user_name);
            dest.writeString(this.user_photo);
            dest.writeLong(this.gou_liang);
            dest.writeInt(this.rank);
        }

        /**
         * Reads the five values in the same order writeToParcel wrote them; reading rank before
         * gou_liang would take the long's bytes as the int and leave every later value shifted.
         */
        public Rank(Parcel in) {
            this.user_id = in.readString();
            this.user_name = in.readString();
            this.user_photo = in.readString();
            this.gou_liang = in.readLong();
            this.rank = in.readInt();
        }

        /**
         * Used by createTypedArrayList in the outer class to rebuild each element of the rank
         * list.
         */
        public static final Parcelable.Creator<Rank> CREATOR = new Parcelable.Creator<Rank>() {
            @Override
            public Rank createFromParcel(Parcel source) {
                return new Rank(source);
            }

            @Override
            public Rank[] newArray(int size) {
                return new Rank[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    public static class Rewards implements Parcelable {

        public String level_desc;
        public String gift_name;
        public String gift_img;
        /**
         * Unlike gift_id, the price is a String and is parcelled with writeString rather than as a
         * number.
         */
        public String gift_price;
        public long gift_id;

        public long getGift_id() {
            return gift_id;
        }

        public String getGift_img() {
            return gift_img;
        }

        public String getGift_name() {
            return gift_name;
        }

        public String getGift_price() {
            return gift_price;
        }

        public String getLevel_desc() {
            return level_desc;
        }

        public void setGift_id(long gift_id) {
            this.gift_id = gift_id;
        }

        public void setGift_img(String gift_img) {
            this.gift_img = gift_img;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public void setGift_price(String gift_price) {
            this.gift_price = gift_price;
        }

        public void setLevel_desc(String level_desc) {
            this.level_desc = level_desc;
        }

        @Override
        public String toString() {
            return "Rewards{" +
                    "level_desc='" + level_desc + '\'' +
                    ", gift_name='" + gift_name + '\'' +
                    ", gift_img='" + gift_img + '\'' +
                    ", gift_price='" + gift_price + '\'' +
                    ", gift_id=" + gift_id +
                    '}';
        }

        /**
         * Writes the four strings in declaration order and then gift_id; the Parcel constructor
         * below must keep the same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.level_desc);
            dest.writeString(this.gift_name);
            dest.writeString(this.gift_img);
            dest.writeString(this.gift_price);
            dest.writeLong(this.gift_id);
        }

        public Rewards(Parcel in) {
            this.level_desc = in.readString();
            this.gift_name = in.readString();
            this.gift_img = in.readString();
            this.gift_price = in.readString();
            this.gift_id = in.readLong();
        }

        public static final Parcelable.Creator<Rewards> CREATOR = new Parcelable.Creator<Rewards>() {
            @Override
            public Rewards createFromParcel(Parcel source) {
                return new Rewards(source);
            }

            @Override
            public Rewards[] newArray(int size) {
                return new Rewards[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the data, which is why the reader passes
        // Rank's class loader to find the class again.
        dest.writeParcelable(this.my_rank, flags);
        // writeTypedList writes the element count and then each element without its class name; a
        // null list is written as a count of -1.
        dest.writeTypedList(this.rank);
        dest.writeTypedList(this.rewards);
    }

    public ChatRoomBoxRankInfo(Parcel in) {
        // Reads back in the write order: own entry, then ranks, then rewards; createTypedArrayList
        // returns null for a list that was written as null.
        this.my_rank = in.readParcelable(Rank.class.getClassLoader());
        this.rank = in.createTypedArrayList(Rank.CREATOR);
        this.rewards = in.createTypedArrayList(Rewards.CREATOR);
    }

    /**
     * Lets Android rebuild this object from a Parcel, for example when it is passed inside an
     * Intent or Bundle.
     */
    public static final Parcelable.Creator<ChatRoomBoxRankInfo> CREATOR = new Parcelable.Creator<ChatRoomBoxRankInfo>() {
        @Override
        public ChatRoomBoxRankInfo createFromParcel(Parcel source) {
            return new ChatRoomBoxRankInfo(source);
        }

        @Override
        public ChatRoomBoxRankInfo[] newArray(int size) {
            return new ChatRoomBoxRankInfo[size];
        }
    };
}
