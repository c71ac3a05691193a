/*
 * Holds the fields of one game record for a user: acceptance count, ids, name, icon, status, score
 * text, title, highest segment and its descriptions, update time and ut. Android passes it between
 * components through a Parcel. The Parcel constructor and writeToParcel must handle all fourteen
 * fields in the same order, and CREATOR calls that constructor whenever Android rebuilds an
 * instance. The other two constructors and the public setters fill the same public fields
 * directly, so callers can use either the fields or the accessors.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OkAmiInfoEntity implements Parcelable{

    /**
     * accept_num : 2
     * game_id : 1
     * status : 1
     * score : 4分
     * title : 王者荣耀
     * highest_segment_name : 钻石
     * highest_segment : 60
     * update_time : 1491294300
     * highest_level_desc : 钻石 4星
     */
    public Long _id;

    public int accept_num;
    public String user_id;
    public String user_name;
    public String game_icon;
    public int game_id;
    public int status;
    public String score;
    public String title;
    public String highest_segment_name;
    public int highest_segment;
    public long update_time;
    public String highest_level_desc;

    public int ut;

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. Reading in any other order
     * shifts every later value; for example, swapping the first two readString calls would put
     * user_name into user_id.
     */
    public OkAmiInfoEntity(Parcel in) {
        // _id is a boxed Long read with readValue, so a null id survives the round trip.
        // writeValue tags the value's type, so writeToParcel must keep using writeValue for this
        // field.
        _id = (Long) in.readValue(Long.class.getClassLoader());
        accept_num = in.readInt();
        user_id = in.readString();
        user_name = in.readString();
        game_icon = in.readString();
        game_id = in.readInt();
        status = in.readInt();
        score = in.readString();
        title = in.readString();
        highest_segment_name = in.readString();
        highest_segment = in.readInt();
        // update_time is the only long in the layout, so its readLong must line up with the
        // writeLong in writeToParcel.
        update_time = in.readLong();
        highest_level_desc = in.readString();
        ut = in.readInt();
    }


    /**
     * Leaves every field at its default: null for _id and the strings, 0 for the numbers.
     */
    public OkAmiInfoEntity() {
    }

    /**
     * Sets all fourteen fields at once, in the same order as the parcel layout.
     */
    public OkAmiInfoEntity(Long _id, int accept_num, String user_id, String user_name,
            String game_icon, int game_id, int status, String score, String title,
            String highest_segment_name, int highest_segment, long update_time,
            String highest_level_desc, int ut) {
        this._id = _id;
        this.accept_num = accept_num;
        this.user_id = user_id;
        this.user_name = user_name;
        this.game_icon = game_icon;
        this.game_id = game_id;
        this.status = status;
        this.score = score;
        this.title = title;
        this.highest_segment_name = highest_segment_name;
        this.highest_segment = highest_segment;
        this.update_time = update_time;
        this.highest_level_desc = highest_level_desc;
        this.ut = ut;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order defines the parcel layout and must match the Parcel constructor field
        // for field.
        dest.writeValue(_id);
        dest.writeInt(accept_num);
        dest.writeString(user_id);
        dest.writeString(user_name);
        dest.writeString(game_icon);
        dest.writeInt(game_id);
        dest.writeInt(status);
        dest.writeString(score);
        dest.writeString(title);
        dest.writeString(highest_segment_name);
        dest.writeInt(highest_segment);
        dest.writeLong(update_time);
        dest.writeString(highest_level_desc);
        dest.writeInt(ut);
    }

    /**
     * Android uses CREATOR to recreate single instances and typed arrays when unparceling; single
     * instances go through the Parcel constructor.
     */
    public static final Creator<OkAmiInfoEntity> CREATOR = new Creator<OkAmiInfoEntity>() {
        @Override
        public OkAmiInfoEntity createFromParcel(Parcel in) {
            return new OkAmiInfoEntity(in);
        }

        @Override
        public OkAmiInfoEntity[] newArray(int size) {
            return new OkAmiInfoEntity[size];
        }
    };

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getAccept_num() {
        return accept_num;
    }

    public void setAccept_num(int accept_num) {
        this.accept_num = accept_num;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getGame_icon() {
        return game_icon;
    }

    public void setGame_icon(String game_icon) {
        this.game_icon = game_icon;
    }

    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHighest_segment_name() {
        return highest_segment_name;
    }

    public void setHighest_segment_name(String highest_segment_name) {
        this.highest_segment_name = highest_segment_name;
    }

    public int getHighest_segment() {
        return highest_segment;
    }

    public void setHighest_segment(int highest_segment) {
        this.highest_segment = highest_segment;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public String getHighest_level_desc() {
        return highest_level_desc;
    }

    public void setHighest_level_desc(String highest_level_desc) {
        this.highest_level_desc = highest_level_desc;
    }

    public int getUt() {
        return this.ut;
    }

    public void setUt(int ut) {
        this.ut = ut;
    }
}
