/*
 * Holds one billing record: trade number, business type, id and description, fee amounts kept as
 * text, trade time and the in and out account strings, with public fields and getters and setters
 * over them. It can be built empty, from all twelve values at once, or from a Parcel, and it
 * passes between Android components through Parcelable. writeToParcel and the Parcel constructor
 * walk the same eleven values in the same order, starting with the nullable id, so any change to
 * one must be repeated in the other.
 */
package com.evmebex.android.pay.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReBillingDetaiEntity implements Parcelable {

    /**
     * Boxed so it can be null, and writeValue/readValue carry that null across a Parcel.
     */
    public Long id;
    public String user_id;
    public String trade_no;
    public String biz_type;
    public String biz_id;
    public String biz_desc;
    /**
     * Both fee fields are strings; nothing here parses or formats them, so any numeric handling is
     * left to callers.
     */
    public String trade_fee;
    public String trade_fee_str;
    public String trade_time;
    public String in_account;
    public String out_account;
    public String type;


    /**
     * Leaves every field null, since all of them are reference types.
     */
    public ReBillingDetaiEntity() {
    }

    public String getBiz_desc() {
        return biz_desc;
    }

    public String getBiz_id() {
        return biz_id;
    }

    public String getBiz_type() {
        return biz_type;
    }

    public Long getId() {
        return id;
    }

    public String getIn_account() {
        return in_account;
    }

    public String getOut_account() {
        return out_account;
    }

    public String getTrade_fee() {
        return trade_fee;
    }

    public String getTrade_fee_str() {
        return trade_fee_str;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public String getTrade_time() {
        return trade_time;
    }

    public String getType() {
        return type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setBiz_desc(String biz_desc) {
        this.biz_desc = biz_desc;
    }

    public void setBiz_id(String biz_id) {
        this.biz_id = biz_id;
    }

    public void setBiz_type(String biz_type) {
        this.biz_type = biz_type;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIn_account(String in_account) {
        this.in_account = in_account;
    }

    public void setOut_account(String out_account) {
        this.out_account = out_account;
    }

    public void setTrade_fee(String trade_fee) {
        this.trade_fee = trade_fee;
    }

    public void setTrade_fee_str(String trade_fee_str) {
        this.trade_fee_str = trade_fee_str;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public void setTrade_time(String trade_time) {
        this.trade_time = trade_time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Android looks up this static field by name: createFromParcel hands off to the Parcel
     * constructor, and newArray only allocates an array of nulls of the given size.
     */
    public static final Creator<ReBillingDetaiEntity> CREATOR = new Creator<ReBillingDetaiEntity>() {
        @Override
        public ReBillingDetaiEntity createFromParcel(Parcel source) {
            return new ReBillingDetaiEntity(source);
        }

        @Override
        public ReBillingDetaiEntity[] newArray(int size) {
            return new ReBillingDetaiEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the id, or a null tag alone, which the constructor's
        // readValue depends on.
        dest.writeValue(this.id);
        dest.writeString(this.user_id);
        dest.writeString(this.trade_no);
        dest.writeString(this.biz_type);
        dest.writeString(this.biz_id);
        dest.writeString(this.biz_desc);
        dest.writeString(this.trade_fee);
        dest.writeString(this.trade_fee_str);
        dest.writeString(this.trade_time);
        dest.writeString(this.in_account);
        dest.writeString(this.out_account);
    }

    /**
     * Assigns all twelve fields directly, in declaration order.
     */
    public ReBillingDetaiEntity(Long id, String user_id, String trade_no, String biz_type, String biz_id, String biz_desc, String trade_fee, String trade_fee_str, String trade_time, String in_account, String out_account, String type) {
        this.id = id;
        this.user_id = user_id;
        this.trade_no = trade_no;
        this.biz_type = biz_type;
        this.biz_id = biz_id;
        this.biz_desc = biz_desc;
        this.trade_fee = trade_fee;
        this.trade_fee_str = trade_fee_str;
        this.trade_time = trade_time;
        this.in_account = in_account;
        this.out_account = out_account;
        this.type = type;
    }

    public ReBillingDetaiEntity(Parcel in) {
        // The reads mirror writeToParcel one for one; adding a read here without a matching write,
        // or the reverse, shifts every later string into the wrong field.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.user_id = in.readString();
        this.trade_no = in.readString();
        this.biz_type = in.readString();
        this.biz_id = in.readString();
        this.biz_desc = in.readString();
        this.trade_fee = in.readString();
        this.trade_fee_str = in.readString();
        this.trade_time = in.readString();
        this.in_account = in.readString();
        this.out_account = in.readString();

    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
