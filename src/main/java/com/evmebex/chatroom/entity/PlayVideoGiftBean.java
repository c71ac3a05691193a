/*
 * Maps one JSON record with the keys CTT, ST and M onto two ints and a nested
 * ChatRoomReceiveGiftBean, and parcels it field by field. A Parcel is read back in order, so
 * writeToParcel and the Parcel constructor must list ctt, st and giftBean in the same sequence.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean;

public class PlayVideoGiftBean implements Parcelable {

    @SerializedName("CTT")
    public int ctt;
    @SerializedName("ST")
    public int st;
    @SerializedName("M")
    public ChatRoomReceiveGiftBean giftBean;


    public int getCtt() {
        return ctt;
    }

    public ChatRoomReceiveGiftBean getGiftBean() {
        return giftBean;
    }

    public int getSt() {
        return st;
    }

    public void setCtt(int ctt) {
        this.ctt = ctt;
    }

    public void setGiftBean(ChatRoomReceiveGiftBean giftBean) {
        this.giftBean = giftBean;
    }

    public void setSt(int st) {
        this.st = st;
    }

    public PlayVideoGiftBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ctt);
        dest.writeInt(this.st);
        // writeParcelable records the nested bean's class name before its content, and a null
        // giftBean is written as null. The constructor reads it back as null, using
        // ChatRoomReceiveGiftBean's class loader.
        dest.writeParcelable(this.giftBean, flags);
    }

    public PlayVideoGiftBean(Parcel in) {
        this.ctt = in.readInt();
        this.st = in.readInt();
        this.giftBean = in.readParcelable(ChatRoomReceiveGiftBean.class.getClassLoader());
    }

    public static final Creator<PlayVideoGiftBean> CREATOR = new Creator<PlayVideoGiftBean>() {
        @Override
        public PlayVideoGiftBean createFromParcel(Parcel source) {
            return new PlayVideoGiftBean(source);
        }

        @Override
        public PlayVideoGiftBean[] newArray(int size) {
            return new PlayVideoGiftBean[size];
        }
    };
}
