/*
 * Carries the outcome of a send request as plain fields, which Gson fills from JSON, with the
 * annotated fields under their snake_case keys. The object is passed between Android components as
 * a Parcelable, and the Parcel constructor reads the six fields in exactly the order writeToParcel
 * writes them.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SendGiftCallBack implements Parcelable {

    @SerializedName("permit_send")
    public boolean permitSend;
    public int last_access_time;
    @SerializedName("left_free_gift_nums")
    public int leftNums;
    @SerializedName("cd_second")
    public int cdSecond;
    public int code;

    public long gouliang;

    /**
     * Reads the fields in writeToParcel's order: one byte for the boolean, four ints, then a long.
     * A change to either side must be mirrored in the other, or every later field would read
     * shifted data.
     */
    public SendGiftCallBack(Parcel in) {
        // Any nonzero byte becomes true. This matches the 1 or 0 byte that writeToParcel writes.
        permitSend = in.readByte() != 0;
        last_access_time = in.readInt();
        leftNums = in.readInt();
        cdSecond = in.readInt();
        code = in.readInt();
        gouliang = in.readLong();
    }

    public static final Creator<SendGiftCallBack> CREATOR = new Creator<SendGiftCallBack>() {
        @Override
        public SendGiftCallBack createFromParcel(Parcel in) {
            return new SendGiftCallBack(in);
        }

        @Override
        public SendGiftCallBack[] newArray(int size) {
            return new SendGiftCallBack[size];
        }
    };

    public int getCdSecond() {
        return cdSecond;
    }

    public int getCode() {
        return code;
    }

    public long getGouliang() {
        return gouliang;
    }

    public int getLast_access_time() {
        return last_access_time;
    }

    public int getLeftNums() {
        return leftNums;
    }

    public boolean isPermitSend() {
        return permitSend;
    }

    public void setCdSecond(int cdSecond) {
        this.cdSecond = cdSecond;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setGouliang(long gouliang) {
        this.gouliang = gouliang;
    }

    public void setLast_access_time(int last_access_time) {
        this.last_access_time = last_access_time;
    }

    public void setLeftNums(int leftNums) {
        this.leftNums = leftNums;
    }

    public void setPermitSend(boolean permitSend) {
        this.permitSend = permitSend;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel has no boolean slot here, so the flag travels as a byte: 1 for true, 0 for false.
        dest.writeByte((byte) (permitSend ? 1 : 0));
        dest.writeInt(last_access_time);
        dest.writeInt(leftNums);
        dest.writeInt(cdSecond);
        dest.writeInt(code);
        dest.writeLong(gouliang);
    }
}
