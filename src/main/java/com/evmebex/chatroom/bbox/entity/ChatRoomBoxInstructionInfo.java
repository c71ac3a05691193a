/*
 * Holds the box instruction data: rule entries as key/value text pairs and two prize lists,
 * prize_list and miracle_list, with every prize field kept as a string. Gson fills the lists from
 * JSON. The outer class and both nested types can be written to an Android Parcel and rebuilt
 * through their CREATOR objects, each reading its fields in the order they were written.
 */
package com.evmebex.chatroom.bbox.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.lib.retrofit.RichHttpResult;

import java.util.List;

public class ChatRoomBoxInstructionInfo extends RichHttpResult implements Parcelable {

    public List<BoxRule> rule_list;
    public List<BoxPrize> prize_list;
    /**
     * The JSON key is mircale_list while the field is miracle_list; rule_list and prize_list carry
     * no annotation and map by their field names.
     */
    @SerializedName("mircale_list")
    public List<BoxPrize> miracle_list;

    public List<BoxRule> getRule_list() {
        return rule_list;
    }

    public List<BoxPrize> getPrize_list() {
        return prize_list;
    }

    public List<BoxPrize> getMiracle_list() {
        return miracle_list;
    }

    /**
     * A rule as two strings. It has only a Parcel constructor, so code cannot build one directly;
     * it is made by Gson or by CREATOR.
     */
    public static class BoxRule implements Parcelable {

        public String key;
        public String value;

        public BoxRule(Parcel in) {
            key = in.readString();
            value = in.readString();
        }

        public static final Creator<BoxRule> CREATOR = new Creator<BoxRule>() {
            @Override
            public BoxRule createFromParcel(Parcel in) {
                return new BoxRule(in);
            }

            @Override
            public BoxRule[] newArray(int size) {
                return new BoxRule[size];
            }
        };

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeString(value);
        }
    }

    /**
     * gift_price is a string like the other fields, so any arithmetic on it needs parsing first.
     */
    public static class BoxPrize implements Parcelable {

        public String gift_id;
        public String gift_name;
        public String gift_img;
        public String gift_price;

        public BoxPrize(Parcel in) {
            gift_id = in.readString();
            gift_name = in.readString();
            gift_img = in.readString();
            gift_price = in.readString();
        }

        public static final Creator<BoxPrize> CREATOR = new Creator<BoxPrize>() {
            @Override
            public BoxPrize createFromParcel(Parcel in) {
                return new BoxPrize(in);
            }

            @Override
            public BoxPrize[] newArray(int size) {
                return new BoxPrize[size];
            }
        };

        public String getGift_id() {
            return gift_id;
        }

        public String getGift_name() {
            return gift_name;
        }

        public String getGift_img() {
            return gift_img;
        }

        public String getGift_price() {
            return gift_price;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(gift_id);
            dest.writeString(gift_name);
            dest.writeString(gift_img);
            dest.writeString(gift_price);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the three lists, each as a count followed by its entries through their own
     * writeToParcel. writeTypedList writes -1 for a null list.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(rule_list);
        parcel.writeTypedList(prize_list);
        parcel.writeTypedList(miracle_list);
    }

    /**
     * Reads the lists in the write order. createTypedArrayList returns null for a written count of
     * -1, so a null list stays null after the round trip, unlike the readList handling in
     * BoxOpenSurprisedBean.
     */
    public ChatRoomBoxInstructionInfo(Parcel parcel) {
        rule_list = parcel.createTypedArrayList(BoxRule.CREATOR);
        prize_list = parcel.createTypedArrayList(BoxPrize.CREATOR);
        miracle_list = parcel.createTypedArrayList(BoxPrize.CREATOR);
    }

    /**
     * Android uses this to rebuild the object from a Parcel by calling the constructor above.
     */
    public static final Creator<ChatRoomBoxInstructionInfo> CREATOR = new Creator<ChatRoomBoxInstructionInfo>() {
        @Override
        public ChatRoomBoxInstructionInfo createFromParcel(Parcel in) {
            return new ChatRoomBoxInstructionInfo(in);
        }

        @Override
        public ChatRoomBoxInstructionInfo[] newArray(int size) {
            return new ChatRoomBoxInstructionInfo[size];
        }
    };
}
