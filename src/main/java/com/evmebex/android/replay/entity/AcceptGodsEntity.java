/*
 * Holds one accepting user's profile fields with plain getters and setters, and moves between
 * components as a Parcelable. The Parcel constructor and writeToParcel must handle the same fields
 * in the same order, because Parcel data carries no field names. They carry god_id, voice,
 * god_name, score, aac, order_cnt, sex, voice_duration, uniprice_str and age. The remaining fields
 * come back at their Java defaults after a round trip.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AcceptGodsEntity implements Parcelable {
    public String aac;
    public int age;
    public int hours;
    public int god_id;
    public String voice;
    public String god_name;
    public String score;
    /**
     * 头像图片的数据
     */
    public String avatar;
    public String image;
    public int order_cnt;
    public int sex;
    public int voice_duration;
    public String uniprice_str;
    public List<String> imgs;
    public int playStatus;
    /**
     * 头像图片的列表
     */
    public ArrayList<String> god_head_images;

    /**
     * The no-arg constructor leaves every field at its default, for code that fills the fields
     * directly or through setters.
     */
    public AcceptGodsEntity() {
    }

    public String getAac() {
        return aac;
    }

    public void setAac(String aac) {
        this.aac = aac;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public ArrayList<String> getGod_head_images() {
        return god_head_images;
    }

    public void setGod_head_images(ArrayList<String> god_head_images) {
        this.god_head_images = god_head_images;
    }

    public int getGod_id() {
        return god_id;
    }

    public void setGod_id(int god_id) {
        this.god_id = god_id;
    }

    public String getGod_name() {
        return god_name;
    }

    public void setGod_name(String god_name) {
        this.god_name = god_name;
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public int getOrder_cnt() {
        return order_cnt;
    }

    public void setOrder_cnt(int order_cnt) {
        this.order_cnt = order_cnt;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUniprice_str() {
        return uniprice_str;
    }

    public void setUniprice_str(String uniprice_str) {
        this.uniprice_str = uniprice_str;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public int getVoice_duration() {
        return voice_duration;
    }

    public void setVoice_duration(int voice_duration) {
        this.voice_duration = voice_duration;
    }

    //接口实现
    public static final Parcelable.Creator<AcceptGodsEntity> CREATOR
            = new Parcelable.Creator<AcceptGodsEntity>() {
        // Rebuilds an instance through the Parcel constructor.
        public AcceptGodsEntity createFromParcel(Parcel in) {
            return new AcceptGodsEntity(in);
        }

        // Makes a sized array for the platform; every slot starts null.
        public AcceptGodsEntity[] newArray(int size) {
            return new AcceptGodsEntity[size];
        }
    };

    /**
     * Reads ten values. A new field needs a read here at the same position as its write below, or
     * every later value shifts into the wrong field, for example an int read where a string was
     * written.
     */
    public AcceptGodsEntity(Parcel in) {
        //顺序和writeToParcel的输出一定要保持一致
        this.god_id = in.readInt();
        this.voice = in.readString();
        this.god_name = in.readString();
        this.score = in.readString();
        this.aac = in.readString();
        this.order_cnt = in.readInt();
        this.sex = in.readInt();
        this.voice_duration = in.readInt();
        this.uniprice_str = in.readString();
        this.age = in.readInt();
    }


    /**
     * 0 because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Writes the ten fields in the order the Parcel constructor reads them: int, three
        // strings, then the rest as listed.
        dest.writeInt(god_id);
        dest.writeString(voice);
        dest.writeString(god_name);
        dest.writeString(score);
        dest.writeString(aac);
        dest.writeInt(order_cnt);
        dest.writeInt(sex);
        dest.writeInt(voice_duration);
        dest.writeString(uniprice_str);
        dest.writeInt(age);
    }
}
