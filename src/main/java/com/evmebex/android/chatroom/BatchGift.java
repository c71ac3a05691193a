/*
 * Describes one choice of how many of a gift to send at once, parsed by Gson from JSON and passed
 * between Android components as a Parcelable. Two ids are reserved: one marks the all-players
 * choice and the other, set by buildCustomBatch, marks a user-entered amount. isAllinBatch and
 * isCustomBatch test for these ids. equals and hashCode compare only id, giftNum and text, while
 * the Parcel methods copy all six fields.
 */
package com.evmebex.android.chatroom;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.beans.R;

import java.util.Objects;

public class BatchGift implements Parcelable {
    //全部玩家
    public static final int BATCH_GIFT_ALLIN_ID = 9999;
    //自定义批量
    public static final int BATCH_GIFT_CUSTOMER_ID = Integer.MAX_VALUE;

    /**
     * Builds the custom-amount entry with the custom sentinel id, giftNum -1 rather than a real
     * count, and a label taken from string resources.
     */
    public static BatchGift buildCustomBatch() {
        BatchGift giftBatch = new BatchGift();
        giftBatch.setId(BatchGift.BATCH_GIFT_CUSTOMER_ID);
        giftBatch.setGiftNum(-1);
        giftBatch.setText(ResUtil.getString(R.string.batch_gift_custom));
        return giftBatch;
    }

    public int id;
    @SerializedName(value = "text", alternate = "num_name")
    public String text;
    @SerializedName(value = "giftNum", alternate = {"gift_num","num"})
    public int giftNum = 1;
    @SerializedName("created_time")
    public String createTime;
    public int send_num;
    public int mid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int gift_num) {
        this.giftNum = gift_num;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getSend_num() {
        return send_num;
    }

    public void setSend_num(int send_num) {
        this.send_num = send_num;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a subclass instance never equals a BatchGift even with
        // the same field values.
        if (o == null || BatchGift.class != o.getClass()) return false;
        BatchGift batchGift = (BatchGift) o;
        // Leaves out createTime, send_num and mid. For example, two batches with id 5, giftNum 10
        // and text "10" are equal even if their createTime values differ.
        return id == batchGift.id &&
                giftNum == batchGift.giftNum &&
                Objects.equals(text, batchGift.text);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal batches hash alike in sets and maps.
        return Objects.hash(id, giftNum, text);
    }

    public boolean isAllinBatch() {
        return id == BATCH_GIFT_ALLIN_ID;
    }
    public boolean isCustomBatch(){
        return id == BATCH_GIFT_CUSTOMER_ID;
    }

    @Override
    public String toString() {
        return "BatchGift{" +
                "id=" + id +
                ", text='" + text + '\'' +
                ", giftNum=" + giftNum +
                ", createTime='" + createTime + '\'' +
                ", send_num=" + send_num +
                ", mid=" + mid +
                '}';
    }

    public BatchGift() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the reads in the Parcel constructor one for one.
        dest.writeInt(this.id);
        dest.writeString(this.text);
        dest.writeInt(this.giftNum);
        dest.writeString(this.createTime);
        dest.writeInt(this.send_num);
        dest.writeInt(this.mid);
    }

    public BatchGift(Parcel in) {
        this.id = in.readInt();
        this.text = in.readString();
        this.giftNum = in.readInt();
        this.createTime = in.readString();
        this.send_num = in.readInt();
        this.mid = in.readInt();
    }

    public static final Creator<BatchGift> CREATOR = new Creator<BatchGift>() {
        public BatchGift createFromParcel(Parcel source) {
            return new BatchGift(source);
        }

        public BatchGift[] newArray(int size) {
            return new BatchGift[size];
        }
    };
}
