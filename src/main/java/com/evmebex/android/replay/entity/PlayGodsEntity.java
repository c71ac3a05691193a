/*
 * Holds one record of game, god, price, profile, status, voice and image fields plus a nullable
 * Long id, and makes it parcelable. It can be built empty, from a Parcel through CREATOR, or from
 * all fourteen values at once. writeToParcel and the Parcel constructor handle every field except
 * _id in declaration order, so the two must stay in step, and _id does not survive a parcel round
 * trip.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayGodsEntity implements Parcelable {

    /**
     * Boxed Long so it can stay null; only the fourteen-argument constructor, set_id or direct
     * assignment fill it, and the parcel leaves it out.
     */
    public Long _id;
    public int game_id;
    public String game_name;
    public int god_id;
    public String god_name;
    public int uniprice;
    public int sex;
    public int age;
    public int status;
    public String status_desc;
    public String voice;
    public String aac;
    /**
     * An int here, written with writeInt and read with readInt; changing its type means changing
     * both Parcelable methods.
     */
    public int voice_duration;
    public String imgs;

    public static final Creator<PlayGodsEntity> CREATOR = new Creator<PlayGodsEntity>() {
        @Override
        public PlayGodsEntity createFromParcel(Parcel in) {
            return new PlayGodsEntity(in);
        }

        @Override
        public PlayGodsEntity[] newArray(int size) {
            return new PlayGodsEntity[size];
        }
    };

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

    public int getGod_id() {
        return god_id;
    }

    public String getGod_name() {
        return god_name;
    }

    public String getImgs() {
        return imgs;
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

    public void setGod_id(int god_id) {
        this.god_id = god_id;
    }

    public void setGod_name(String god_name) {
        this.god_name = god_name;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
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


    @Override
    public int describeContents() {
        return 0;
    }

    public PlayGodsEntity() {
    }

    /**
     * Sets every field from its arguments in declaration order; the many int arguments are
     * positional, so callers must keep uniprice, sex, age and status in that sequence.
     */
    public PlayGodsEntity(Long _id, int game_id, String game_name, int god_id,
            String god_name, int uniprice, int sex, int age, int status,
            String status_desc, String voice, String aac, int voice_duration,
            String imgs) {
        this._id = _id;
        this.game_id = game_id;
        this.game_name = game_name;
        this.god_id = god_id;
        this.god_name = god_name;
        this.uniprice = uniprice;
        this.sex = sex;
        this.age = age;
        this.status = status;
        this.status_desc = status_desc;
        this.voice = voice;
        this.aac = aac;
        this.voice_duration = voice_duration;
        this.imgs = imgs;
    }

    /**
     * Thirteen values go into the parcel; _id is skipped, so a copy made through CREATOR has _id
     * null even when the original had one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.game_id);
        dest.writeString(this.game_name);
        dest.writeInt(this.god_id);
        dest.writeString(this.god_name);
        dest.writeInt(this.uniprice);
        dest.writeInt(this.sex);
        dest.writeInt(this.age);
        dest.writeInt(this.status);
        dest.writeString(this.status_desc);
        dest.writeString(this.voice);
        dest.writeString(this.aac);
        dest.writeInt(this.voice_duration);
        dest.writeString(this.imgs);
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    /**
     * Reads the same thirteen values in the same order as writeToParcel; for example, the int
     * after god_name is uniprice, and reading sex there would swap the two and shift each later
     * int.
     */
    public PlayGodsEntity(Parcel in) {
        this.game_id = in.readInt();
        this.game_name = in.readString();
        this.god_id = in.readInt();
        this.god_name = in.readString();
        this.uniprice = in.readInt();
        this.sex = in.readInt();
        this.age = in.readInt();
        this.status = in.readInt();
        this.status_desc = in.readString();
        this.voice = in.readString();
        this.aac = in.readString();
        this.voice_duration = in.readInt();
        this.imgs = in.readString();
    }
}
