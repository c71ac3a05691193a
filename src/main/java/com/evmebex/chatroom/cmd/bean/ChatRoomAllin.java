/*
 * Carries a gift id, a count and a text taken from JSON, passes them as a Parcelable, and can turn
 * itself into a BatchGift. The parcel code writes and reads the three values in the order id,
 * giftNum, text.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.chatroom.BatchGift;

public class ChatRoomAllin implements Parcelable{
    @SerializedName("id")
    public int id;
    @SerializedName("gift_num")
    public int giftNum;
    @SerializedName("text")
    public String text;

    public ChatRoomAllin() {
    }

    public int getId() {
        return id;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Builds a fresh BatchGift on every call by copying id, giftNum and text. Later changes to
     * this bean do not reach gifts built earlier, and a null text is copied as null.
     */
    public BatchGift buildBatch(){
        BatchGift gift=new BatchGift();
        gift.setId(id);
        gift.setGiftNum(giftNum);
        gift.setText(text);
        return gift;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, giftNum, text must match the Parcel constructor, or the two ints swap
        // silently.
        dest.writeInt(this.id);
        dest.writeInt(this.giftNum);
        dest.writeString(this.text);
    }

    public ChatRoomAllin(Parcel in) {
        this.id = in.readInt();
        this.giftNum = in.readInt();
        this.text = in.readString();
    }

    public static final Creator<ChatRoomAllin> CREATOR = new Creator<ChatRoomAllin>() {
        @Override
        public ChatRoomAllin createFromParcel(Parcel source) {
            return new ChatRoomAllin(source);
        }

        @Override
        public ChatRoomAllin[] newArray(int size) {
            return new ChatRoomAllin[size];
        }
    };
}
