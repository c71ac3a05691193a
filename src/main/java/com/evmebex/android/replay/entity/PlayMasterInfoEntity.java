/*
 * Holds one order's details with a getter and setter for each field: order text, timing values,
 * head images, status codes, push and pop numbers, game details, and a list of AcceptGodsEntity
 * items. Only order_id, push_number, pop_number and accept_gods are written to and read from a
 * Parcel. Every other field comes back at its default (null, 0 or 0f) after a round trip. The only
 * declared constructor takes a Parcel, so Java code cannot create an instance with a no-argument
 * new.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PlayMasterInfoEntity implements Parcelable {

    /**
     * Declared apart from the other fields and parceled last through writeTypedList, so each
     * AcceptGodsEntity is flattened by its own writeToParcel.
     */
    public ArrayList<AcceptGodsEntity> accept_gods;

    public String order_id;
    public String order_hours;
    public String order_name;
    public String order_desc;
    /**
     * spend_time is a float and hours an int, while order_hours is a String. None of the three is
     * carried in the parcel.
     */
    public float spend_time;
    public String user_head_image;
    /**
     * A list of plain Strings, separate from accept_gods, and not written to the parcel.
     */
    public ArrayList<String> god_head_images;
    public int type;
    public int status;
    public String push_number;
    public String pop_number;
    public int hours;
    public String game_icon;
    public String game_id;

    public String getOrder_hours() {
        return order_hours;
    }

    public void setOrder_hours(String order_hours) {
        this.order_hours = order_hours;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_name(String order_name) {
        this.order_name = order_name;
    }

    public void setOrder_desc(String order_desc) {
        this.order_desc = order_desc;
    }

    public void setSpend_time(float spend_time) {
        this.spend_time = spend_time;
    }

    public void setUser_head_image(String user_head_image) {
        this.user_head_image = user_head_image;
    }

    public void setGod_head_images(ArrayList<String> god_head_images) {
        this.god_head_images = god_head_images;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPush_number(String push_number) {
        this.push_number = push_number;
    }

    public void setPop_number(String pop_number) {
        this.pop_number = pop_number;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public void setGame_icon(String game_icon) {
        this.game_icon = game_icon;
    }

    public void setGame_id(String game_id) {

        this.game_id = game_id;
    }

    public void setAccept_gods(ArrayList<AcceptGodsEntity> accept_gods) {
        this.accept_gods = accept_gods;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_name() {
        return order_name;
    }

    public String getOrder_desc() {
        return order_desc;
    }

    public float getSpend_time() {
        return spend_time;
    }

    public String getUser_head_image() {
        return user_head_image;
    }

    public ArrayList<String> getGod_head_images() {
        return god_head_images;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getPush_number() {
        return push_number;
    }

    public String getPop_number() {
        return pop_number;
    }

    public int getHours() {
        return hours;
    }

    public String getGame_icon() {
        return game_icon;
    }

    public String getGame_id() {
        return game_id;
    }

    public ArrayList<AcceptGodsEntity> getAccept_gods() {
        return accept_gods;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.order_id);
        dest.writeString(this.push_number);
        dest.writeString(this.pop_number);
        // A null accept_gods is written as a -1 length marker and an empty list as 0. On the read
        // side, createTypedArrayList returns null or an empty ArrayList to match.
        dest.writeTypedList(this.accept_gods);
    }

    /**
     * Reads the four parceled fields in the order they were written. AcceptGodsEntity.CREATOR
     * rebuilds each list element.
     */
    public PlayMasterInfoEntity(Parcel in) {
        this.order_id = in.readString();
        this.push_number = in.readString();
        this.pop_number = in.readString();
        this.accept_gods = in.createTypedArrayList(AcceptGodsEntity.CREATOR);
    }

    public static final Parcelable.Creator<PlayMasterInfoEntity> CREATOR = new Parcelable.Creator<PlayMasterInfoEntity>() {
        @Override
        public PlayMasterInfoEntity createFromParcel(Parcel source) {
            return new PlayMasterInfoEntity(source);
        }

        @Override
        public PlayMasterInfoEntity[] newArray(int size) {
            return new PlayMasterInfoEntity[size];
        }
    };
}
