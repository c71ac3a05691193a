/*
 * Parcelable holder for an image value, a send count, a text and a flag, written to and read from
 * a Parcel in the fixed order int, int, string, byte.
 */
package com.evmebex.android.effect.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SendGiftBean implements Parcelable {

    /**
     * 礼物图片
     */
    public int giftImg;

    /**
     * 礼物发送数量
     */
    public int giftSendSize = 1;

    /**
     * 礼物发送内容
     */
    public String content;

    /**
     * 是否显示送出礼物的(x)
     */
    public boolean isShowX;

    /**
     * The send count starts at 1 only through this constructor; the Parcel constructor overwrites
     * it with the stored value.
     */
    public SendGiftBean() {
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them; changing one side
     * without the other shifts every field after the change.
     */
    public SendGiftBean(Parcel in) {
        giftImg = in.readInt();
        giftSendSize = in.readInt();
        content = in.readString();
        // Any nonzero byte reads as true, although writeToParcel only ever writes 1 or 0.
        isShowX = in.readByte() != 0;
    }

    /**
     * Parcelable requires this creator; newArray returns an array whose slots are all null.
     */
    public static final Creator<SendGiftBean> CREATOR = new Creator<SendGiftBean>() {
        @Override
        public SendGiftBean createFromParcel(Parcel in) {
            return new SendGiftBean(in);
        }

        @Override
        public SendGiftBean[] newArray(int size) {
            return new SendGiftBean[size];
        }
    };

    public String getContent() {
        return content;
    }

    public int getGiftImg() {
        return giftImg;
    }

    public int getGiftSendSize() {
        return giftSendSize;
    }

    public boolean isShowX() {
        return isShowX;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGiftImg(int giftImg) {
        this.giftImg = giftImg;
    }

    public void setGiftSendSize(int giftSendSize) {
        this.giftSendSize = giftSendSize;
    }

    public void setShowX(boolean showX) {
        isShowX = showX;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(giftImg);
        dest.writeInt(giftSendSize);
        dest.writeString(content);
        dest.writeByte((byte) (isShowX ? 1 : 0));
    }
}
