/*
 * Holds a game's rule set: text, max_num and min_num, ygb and d_ygb, tip, intro, enough and
 * desc_time, all plain public fields with matching getters and setters. It moves through a Parcel
 * in one fixed order shared by writeToParcel and the Parcel constructor.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatRoomGameRule implements Parcelable {

    public String text;
    public int max_num;
    public int min_num;
    public int ygb;
    public int d_ygb;
    public String tip;
    public String intro;
    public int enough;
    public int desc_time;

    public ChatRoomGameRule() {
    }

    public int getD_ygb() {
        return d_ygb;
    }

    public int getDesc_time() {
        return desc_time;
    }

    public int getEnough() {
        return enough;
    }

    public String getIntro() {
        return intro;
    }

    public int getMax_num() {
        return max_num;
    }

    public int getMin_num() {
        return min_num;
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

    public void setDesc_time(int desc_time) {
        this.desc_time = desc_time;
    }

    public void setEnough(int enough) {
        this.enough = enough;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setMax_num(int max_num) {
        this.max_num = max_num;
    }

    public void setMin_num(int min_num) {
        this.min_num = min_num;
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
        // The order is text, max_num, min_num, ygb, d_ygb, tip, intro, enough, desc_time, and the
        // constructor reads the same nine values; a new field must be added at the same position
        // in both.
        dest.writeString(this.text);
        dest.writeInt(this.max_num);
        dest.writeInt(this.min_num);
        dest.writeInt(this.ygb);
        dest.writeInt(this.d_ygb);
        dest.writeString(this.tip);
        dest.writeString(this.intro);
        dest.writeInt(this.enough);
        dest.writeInt(this.desc_time);
    }

    public ChatRoomGameRule(Parcel in) {
        this.text = in.readString();
        // max_num is read before min_num, matching the writer; swapping these two reads would
        // invert the limits without any error, since both are ints.
        this.max_num = in.readInt();
        this.min_num = in.readInt();
        this.ygb = in.readInt();
        this.d_ygb = in.readInt();
        this.tip = in.readString();
        this.intro = in.readString();
        this.enough = in.readInt();
        this.desc_time = in.readInt();
    }

    /**
     * Android finds this CREATOR by name when unparceling; newArray only allocates the array,
     * leaving each slot null.
     */
    public static final Creator<ChatRoomGameRule> CREATOR = new Creator<ChatRoomGameRule>() {
        @Override
        public ChatRoomGameRule createFromParcel(Parcel source) {
            return new ChatRoomGameRule(source);
        }

        @Override
        public ChatRoomGameRule[] newArray(int size) {
            return new ChatRoomGameRule[size];
        }
    };
}
