/*
 * Holds the settings of a challenge round: two texts, count and time bounds, integer amounts and a
 * list of priced props. Gson maps it from JSON, and it travels between components in a Parcel. The
 * nested InvertedChallengeProps is a Parcelable of its own. The outer writeToParcel hands the
 * props list to writeTypedList, which calls each prop's writeToParcel, and the Parcel constructor
 * rebuilds the list through the nested CREATOR. Each class reads in the same fixed order it
 * writes, so any new field must sit at the same spot on both sides.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public  class InvertedChallengeRule implements Parcelable {

    /**
     * rtime_min : int 秒数
     * rtime_max : int 秒数
     */
    @SerializedName("tip")
    public String tip;
    @SerializedName("text")
    public String text;
    /**
     * The min and max values are stored as the JSON gives them, with no check between a min and
     * its max.
     */
    @SerializedName("max_num")
    public int max_num;
    @SerializedName("min_num")
    public int min_num;
    @SerializedName("rtime_max")
    public int rtime_max;
    @SerializedName("rtime_min")
    public int rtime_min;
    @SerializedName("ygb")
    public int ygb;
    @SerializedName("d_ygb")
    public int d_ygb;
    /**
     * enough and props have no annotation, so Gson binds them to JSON keys of the same names;
     * props stays null when its key is absent.
     */
    public int enough;
    public List<InvertedChallengeProps> props;

    /**
     * Used by Gson. The ints start at 0, and the strings and props start at null.
     */
    public InvertedChallengeRule() {
    }

    public int getD_ygb() {
        return d_ygb;
    }

    public int getEnough() {
        return enough;
    }

    public int getMax_num() {
        return max_num;
    }

    public int getMin_num() {
        return min_num;
    }

    public List<InvertedChallengeProps> getProps() {
        return props;
    }

    public int getRtime_max() {
        return rtime_max;
    }

    public int getRtime_min() {
        return rtime_min;
    }

    public String getText() {
        return text;
    }

    public String getTip() {
        return tip;
    }

    public int getYgb() {
        return ygb;
    }

    public void setD_ygb(int d_ygb) {
        this.d_ygb = d_ygb;
    }

    public void setEnough(int enough) {
        this.enough = enough;
    }

    public void setMax_num(int max_num) {
        this.max_num = max_num;
    }

    public void setMin_num(int min_num) {
        this.min_num = min_num;
    }

    public void setProps(List<InvertedChallengeProps> props) {
        this.props = props;
    }

    public void setRtime_max(int rtime_max) {
        this.rtime_max = rtime_max;
    }

    public void setRtime_min(int rtime_min) {
        this.rtime_min = rtime_min;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setYgb(int ygb) {
        this.ygb = ygb;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tip);
        dest.writeString(this.text);
        // Each max is written before its min, and the constructor reads them in that order.
        // Swapping a pair on one side only would exchange each max with its min.
        dest.writeInt(this.max_num);
        dest.writeInt(this.min_num);
        dest.writeInt(this.rtime_max);
        dest.writeInt(this.rtime_min);
        dest.writeInt(this.ygb);
        dest.writeInt(this.d_ygb);
        dest.writeInt(this.enough);
        // A null props list is written as -1 and an empty one as 0, and each element follows in
        // its own field layout.
        dest.writeTypedList(this.props);
    }

    public InvertedChallengeRule(Parcel in) {
        this.tip = in.readString();
        this.text = in.readString();
        this.max_num = in.readInt();
        this.min_num = in.readInt();
        this.rtime_max = in.readInt();
        this.rtime_min = in.readInt();
        this.ygb = in.readInt();
        this.d_ygb = in.readInt();
        this.enough = in.readInt();
        // The nested CREATOR rebuilds each prop in order; a count of -1 yields null, and 0 yields
        // an empty list.
        this.props = in.createTypedArrayList(InvertedChallengeProps.CREATOR);
    }

    public static final Creator<InvertedChallengeRule> CREATOR = new Creator<InvertedChallengeRule>() {
        @Override
        public InvertedChallengeRule createFromParcel(Parcel source) {
            return new InvertedChallengeRule(source);
        }

        @Override
        public InvertedChallengeRule[] newArray(int size) {
            return new InvertedChallengeRule[size];
        }
    };

    /**
     * Describes one prop with an integer id, a name and a decimal price. Being static, it needs no
     * enclosing InvertedChallengeRule instance, so Gson and its own CREATOR can build it on its
     * own.
     */
    public static class InvertedChallengeProps implements Parcelable {

        /**
         * Without an annotation Gson binds this field to the JSON key "id".
         */
        public int id;
        @SerializedName("name")
        public String name;
        @SerializedName("price")
        public double price;

        public InvertedChallengeProps() {

        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
            // The price travels as a full 64-bit double, so the value read back equals the value
            // written.
            dest.writeDouble(this.price);
        }

        public InvertedChallengeProps(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.price = in.readDouble();
        }

        public static final Creator<InvertedChallengeProps> CREATOR = new Creator<InvertedChallengeProps>() {
            @Override
            public InvertedChallengeProps createFromParcel(Parcel source) {
                return new InvertedChallengeProps(source);
            }

            @Override
            public InvertedChallengeProps[] newArray(int size) {
                return new InvertedChallengeProps[size];
            }
        };
    }
}
