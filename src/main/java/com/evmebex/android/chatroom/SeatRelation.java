/*
 * Describes a relationship shown on a seat: the related user's nickname and a relation type code.
 * Gson parses it from "rel_user_name" and "rel_type", and Seat parcels it as a nested object.
 */
package com.evmebex.android.chatroom;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SeatRelation implements Parcelable {
    /**
     * Reads nickname before relationType, matching writeToParcel; changing one order without the
     * other swaps or corrupts the values.
     */
    public SeatRelation(Parcel in) {
        nickname = in.readString();
        relationType =  in.readInt();
    }

    public static final Creator<SeatRelation> CREATOR = new Creator<SeatRelation>() {
        @Override
        public SeatRelation createFromParcel(Parcel in) {
            return new SeatRelation(in);
        }

        @Override
        public SeatRelation[] newArray(int size) {
            return new SeatRelation[size];
        }
    };

    @SerializedName(value = "rel_user_name")
    public String nickname;

    @SerializedName(value = "rel_type")
    public int relationType;  // 1-CP 2-兄弟姐妹 3-夫妻


    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getRelationType() {
        return relationType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nickname);
        dest.writeInt(relationType);
    }
}
