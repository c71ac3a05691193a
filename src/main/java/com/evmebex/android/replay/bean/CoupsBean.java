/*
 * Holds fifteen display and id fields for one coupon and moves them through a Parcel. Ints and
 * strings are interleaved, so writeToParcel and the Parcel constructor must keep exactly the same
 * order. A coupon built with the no-arg constructor has every int at 0 and every string at null
 * until the setters run.
 */
package com.evmebex.android.replay.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CoupsBean implements Parcelable {
    /**
     * The ints coupon_model_id, coupon_id, status, cut, apply_to_type and apply_to_game are plain
     * values with no range checks anywhere in this class.
     */
    public int coupon_model_id;
    public int coupon_id;
    public String coupon_name;
    public int status;
    public String starus_desc;
    public String left_top_desc;
    public String left_bottom_desc;
    public int cut;
    /**
     * apply_to_type and apply_to_game each sit next to a string field with the same stem and a
     * _name suffix; nothing here keeps the code and its name in step.
     */
    public int apply_to_type;
    public String apply_to_type_name;
    public int apply_to_game;
    public String apply_to_game_name;
    public String right_top_desc;
    public String right_middle_desc;
    public String right_bottom_desc;

    public int getApply_to_game() {
        return apply_to_game;
    }

    public String getApply_to_game_name() {
        return apply_to_game_name;
    }

    public int getApply_to_type() {
        return apply_to_type;
    }

    public String getApply_to_type_name() {
        return apply_to_type_name;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public int getCoupon_model_id() {
        return coupon_model_id;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public int getCut() {
        return cut;
    }

    public String getLeft_bottom_desc() {
        return left_bottom_desc;
    }

    public String getLeft_top_desc() {
        return left_top_desc;
    }

    public String getRight_bottom_desc() {
        return right_bottom_desc;
    }

    public String getRight_middle_desc() {
        return right_middle_desc;
    }

    public String getRight_top_desc() {
        return right_top_desc;
    }

    public String getStarus_desc() {
        return starus_desc;
    }

    public int getStatus() {
        return status;
    }

    public void setApply_to_game(int apply_to_game) {
        this.apply_to_game = apply_to_game;
    }

    public void setApply_to_game_name(String apply_to_game_name) {
        this.apply_to_game_name = apply_to_game_name;
    }

    public void setApply_to_type(int apply_to_type) {
        this.apply_to_type = apply_to_type;
    }

    public void setApply_to_type_name(String apply_to_type_name) {
        this.apply_to_type_name = apply_to_type_name;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setCoupon_model_id(int coupon_model_id) {
        this.coupon_model_id = coupon_model_id;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public void setCut(int cut) {
        this.cut = cut;
    }

    public void setLeft_bottom_desc(String left_bottom_desc) {
        this.left_bottom_desc = left_bottom_desc;
    }

    public void setLeft_top_desc(String left_top_desc) {
        this.left_top_desc = left_top_desc;
    }

    public void setRight_bottom_desc(String right_bottom_desc) {
        this.right_bottom_desc = right_bottom_desc;
    }

    public void setRight_middle_desc(String right_middle_desc) {
        this.right_middle_desc = right_middle_desc;
    }

    public void setRight_top_desc(String right_top_desc) {
        this.right_top_desc = right_top_desc;
    }

    public void setStarus_desc(String starus_desc) {
        this.starus_desc = starus_desc;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returning 0 tells the platform that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is: model id, coupon id, name, status, status text, two left texts, cut,
        // type with name, game with name, then three right texts.
        dest.writeInt(this.coupon_model_id);
        dest.writeInt(this.coupon_id);
        dest.writeString(this.coupon_name);
        dest.writeInt(this.status);
        dest.writeString(this.starus_desc);
        dest.writeString(this.left_top_desc);
        dest.writeString(this.left_bottom_desc);
        dest.writeInt(this.cut);
        dest.writeInt(this.apply_to_type);
        dest.writeString(this.apply_to_type_name);
        dest.writeInt(this.apply_to_game);
        dest.writeString(this.apply_to_game_name);
        dest.writeString(this.right_top_desc);
        dest.writeString(this.right_middle_desc);
        dest.writeString(this.right_bottom_desc);
    }

    public CoupsBean() {
    }

    /**
     * Reads must follow the write order one for one. If a new int were written after status but
     * not read here, starus_desc would read the int's bytes as a string, and every later field
     * would shift by one.
     */
    public CoupsBean(Parcel in) {
        this.coupon_model_id = in.readInt();
        this.coupon_id = in.readInt();
        this.coupon_name = in.readString();
        this.status = in.readInt();
        this.starus_desc = in.readString();
        this.left_top_desc = in.readString();
        this.left_bottom_desc = in.readString();
        this.cut = in.readInt();
        this.apply_to_type = in.readInt();
        this.apply_to_type_name = in.readString();
        this.apply_to_game = in.readInt();
        this.apply_to_game_name = in.readString();
        this.right_top_desc = in.readString();
        this.right_middle_desc = in.readString();
        this.right_bottom_desc = in.readString();
    }

    /**
     * Rebuilds coupons from a Parcel through the Parcel constructor; newArray lets the platform
     * make typed arrays of the right length when it unparcels more than one coupon.
     */
    public static final Parcelable.Creator<CoupsBean> CREATOR = new Parcelable.Creator<CoupsBean>() {
        @Override
        public CoupsBean createFromParcel(Parcel source) {
            return new CoupsBean(source);
        }

        @Override
        public CoupsBean[] newArray(int size) {
            return new CoupsBean[size];
        }
    };
}
