/*
 * Describes one dispatch order: game id, title, gender, description, room id and template,
 * dispatch id, a count and a room name. Gson fills it from JSON, and the annotation reads
 * roomTemplate from the key template. The class is parcelled field by field, and the Parcel
 * constructor must read the nine values with the same types and in the same order that
 * writeToParcel writes them.
 */
package com.evmebex.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderPushDispatchBean implements Parcelable {
    public int game_id;//游戏id
    public String title;//订单标题
    public String gender;//性别
    public String desc;//描述
    /**
     * room_id is a long, unlike the int game_id, so it is written with writeLong and read with
     * readLong. Mixing the int and long calls would shift every field that follows.
     */
    public long room_id;
    @SerializedName("template")
    public int roomTemplate;//房间模版
    public String pd_id;//派单id
    public int num;
    public String room_title;//房间名称

    /**
     * Gson builds instances through this no-argument constructor. All fields start at Java
     * defaults: null strings and zero numbers.
     */
    public OrderPushDispatchBean() {
    }

    public String getDesc() {
        return desc;
    }

    public int getGame_id() {
        return game_id;
    }

    public String getGender() {
        return gender;
    }

    public int getNum() {
        return num;
    }

    public String getPd_id() {
        return pd_id;
    }

    public int getRoomTemplate() {
        return roomTemplate;
    }

    public long getRoom_id() {
        return room_id;
    }

    public String getRoom_title() {
        return room_title;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPd_id(String pd_id) {
        this.pd_id = pd_id;
    }

    public void setRoomTemplate(int roomTemplate) {
        this.roomTemplate = roomTemplate;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    public void setRoom_title(String room_title) {
        this.room_title = room_title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.game_id);
        dest.writeString(this.title);
        dest.writeString(this.gender);
        dest.writeString(this.desc);
        // The write sequence is int, three strings, long, int, string, int, string. The
        // constructor below mirrors it, and any mismatch in type or position makes every later
        // field read wrong values.
        dest.writeLong(this.room_id);
        dest.writeInt(this.roomTemplate);
        dest.writeString(this.pd_id);
        dest.writeInt(this.num);
        dest.writeString(this.room_title);
    }

    public OrderPushDispatchBean(Parcel in) {
        this.game_id = in.readInt();
        this.title = in.readString();
        this.gender = in.readString();
        this.desc = in.readString();
        this.room_id = in.readLong();
        this.roomTemplate = in.readInt();
        this.pd_id = in.readString();
        this.num = in.readInt();
        this.room_title = in.readString();
    }

    public static final Creator<OrderPushDispatchBean> CREATOR = new Creator<OrderPushDispatchBean>() {
        @Override
        public OrderPushDispatchBean createFromParcel(Parcel source) {
            return new OrderPushDispatchBean(source);
        }

        @Override
        public OrderPushDispatchBean[] newArray(int size) {
            return new OrderPushDispatchBean[size];
        }
    };
}
