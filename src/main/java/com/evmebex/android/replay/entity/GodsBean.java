/*
 * Describes one listed player for a game: identity, price, profile fields, voice strings, an image
 * list, order count and room id, with plain getters and setters. It crosses component boundaries
 * as a Parcel. writeToParcel and the Parcel constructor walk the same eighteen fields in one fixed
 * order, which differs from the declaration order. CREATOR rebuilds instances through that
 * constructor.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GodsBean implements Parcelable{

    public int game_id;
    public String game_name;
    public int uniprice;
    public int god_id;
    public int sex;
    public String god_name;
    public int age;
    /**
     * An int code, with status_desc holding separate text. The two are set independently, so
     * nothing here keeps them in step.
     */
    public int status;
    public String status_desc;
    public String voice;
    public String aac;
    public int voice_duration;
    /**
     * Parcelled with writeStringList. A null list stays null after reading, and an empty list
     * comes back as an empty ArrayList.
     */
    public List<String> imgs;
    public String god_icon;
    public int order_cnt;
    public String order_cnt_desc;
    /**
     * The only long field. It must be written with writeLong and read with readLong, and it is the
     * last value in the Parcel.
     */
    public long room_id;
    /**
     * Declared last but parcelled between god_icon and order_cnt. Both methods must keep it in
     * that position.
     */
    public int playStatus;

    public String getAac() {
        return aac;
    }

    public int getAge() {
        return age;
    }

    public int getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getGod_icon() {
        return god_icon;
    }

    public int getGod_id() {
        return god_id;
    }

    public String getGod_name() {
        return god_name;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this bean.
     */
    public List<String> getImgs() {
        return imgs;
    }

    public int getOrder_cnt() {
        return order_cnt;
    }

    public String getOrder_cnt_desc() {
        return order_cnt_desc;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public long getRoom_id() {
        return room_id;
    }

    public int getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public int getUniprice() {
        return uniprice;
    }

    public String getVoice() {
        return voice;
    }

    public int getVoice_duration() {
        return voice_duration;
    }

    public void setAac(String aac) {
        this.aac = aac;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setGod_icon(String god_icon) {
        this.god_icon = god_icon;
    }

    public void setGod_id(int god_id) {
        this.god_id = god_id;
    }

    public void setGod_name(String god_name) {
        this.god_name = god_name;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public void setOrder_cnt(int order_cnt) {
        this.order_cnt = order_cnt;
    }

    public void setOrder_cnt_desc(String order_cnt_desc) {
        this.order_cnt_desc = order_cnt_desc;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public void setUniprice(int uniprice) {
        this.uniprice = uniprice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public void setVoice_duration(int voice_duration) {
        this.voice_duration = voice_duration;
    }

    /**
     * Leaves every int at 0, room_id at 0, and all strings and imgs null until setters or the
     * Parcel constructor fill them.
     */
    public GodsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.game_id);
        dest.writeString(this.game_name);
        dest.writeInt(this.uniprice);
        dest.writeInt(this.god_id);
        dest.writeInt(this.sex);
        dest.writeString(this.god_name);
        dest.writeInt(this.age);
        dest.writeInt(this.status);
        dest.writeString(this.status_desc);
        dest.writeString(this.voice);
        dest.writeString(this.aac);
        dest.writeInt(this.voice_duration);
        dest.writeStringList(this.imgs);
        dest.writeString(this.god_icon);
        dest.writeInt(this.playStatus);
        dest.writeInt(this.order_cnt);
        dest.writeString(this.order_cnt_desc);
        dest.writeLong(this.room_id);
    }

    public GodsBean(Parcel in) {
        this.game_id = in.readInt();
        this.game_name = in.readString();
        this.uniprice = in.readInt();
        this.god_id = in.readInt();
        this.sex = in.readInt();
        this.god_name = in.readString();
        this.age = in.readInt();
        this.status = in.readInt();
        this.status_desc = in.readString();
        this.voice = in.readString();
        this.aac = in.readString();
        this.voice_duration = in.readInt();
        // createStringArrayList pairs with writeStringList above. It returns a new ArrayList, or
        // null when a null list was written.
        this.imgs = in.createStringArrayList();
        this.god_icon = in.readString();
        this.playStatus = in.readInt();
        this.order_cnt = in.readInt();
        this.order_cnt_desc = in.readString();
        this.room_id = in.readLong();
    }

    public static final Creator<GodsBean> CREATOR = new Creator<GodsBean>() {
        @Override
        public GodsBean createFromParcel(Parcel source) {
            return new GodsBean(source);
        }

        @Override
        public GodsBean[] newArray(int size) {
            return new GodsBean[size];
        }
    };
}
