/*
 * Holds one task's id, name, description, counters, button and click settings, logo, level, finish
 * marker, time value and scheme string, and moves them through an Android Parcel. TaskBean carries
 * a list of these tasks and rebuilds each one through CREATOR. writeToParcel and the Parcel
 * constructor each handle all fourteen fields in one fixed order with matching widths. Adding a
 * field means inserting it at the same position in both.
 */
package com.evmebex.chatroom.entity.radio.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Task implements Parcelable {

    /**
     * A long, so it takes eight bytes in the Parcel, unlike the int fields.
     */
    public long task_id;
    public String task_name;
    public String task_desc;
    /**
     * show_schedule, need_num, finish_num, btn_type and click_type are ints. The class puts no
     * range on them, and the values pass through the Parcel unchanged.
     */
    public int show_schedule;
    public int need_num;
    public int finish_num;
    public int btn_type;
    public String btn_content;
    public int click_type;
    public String logo;
    public String level;
    /**
     * is_finish is an int rather than a boolean. It is written with writeInt, not as a byte like
     * the flags in the other beans.
     */
    public int is_finish;
    /**
     * time_max is the second long field. It is written with writeLong near the end of the
     * sequence.
     */
    public long time_max;
    public String scheme;

    public Task() {
    }

    public String getBtn_content() {
        return btn_content;
    }

    public int getBtn_type() {
        return btn_type;
    }

    public int getClick_type() {
        return click_type;
    }

    public int getFinish_num() {
        return finish_num;
    }

    public int getIs_finish() {
        return is_finish;
    }

    public String getLevel() {
        return level;
    }

    public String getLogo() {
        return logo;
    }

    public int getNeed_num() {
        return need_num;
    }

    public String getScheme() {
        return scheme;
    }

    public int getShow_schedule() {
        return show_schedule;
    }

    public String getTask_desc() {
        return task_desc;
    }

    public long getTask_id() {
        return task_id;
    }

    public String getTask_name() {
        return task_name;
    }

    public long getTime_max() {
        return time_max;
    }

    public void setBtn_content(String btn_content) {
        this.btn_content = btn_content;
    }

    public void setBtn_type(int btn_type) {
        this.btn_type = btn_type;
    }

    public void setClick_type(int click_type) {
        this.click_type = click_type;
    }

    public void setFinish_num(int finish_num) {
        this.finish_num = finish_num;
    }

    public void setIs_finish(int is_finish) {
        this.is_finish = is_finish;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setNeed_num(int need_num) {
        this.need_num = need_num;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void setShow_schedule(int show_schedule) {
        this.show_schedule = show_schedule;
    }

    public void setTask_desc(String task_desc) {
        this.task_desc = task_desc;
    }

    public void setTask_id(long task_id) {
        this.task_id = task_id;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public void setTime_max(long time_max) {
        this.time_max = time_max;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The type order is long, string, string, int, int, int, int, string, int, string, string,
        // int, long, string. The constructor must read exactly this sequence.
        dest.writeLong(this.task_id);
        dest.writeString(this.task_name);
        dest.writeString(this.task_desc);
        dest.writeInt(this.show_schedule);
        dest.writeInt(this.need_num);
        dest.writeInt(this.finish_num);
        dest.writeInt(this.btn_type);
        dest.writeString(this.btn_content);
        dest.writeInt(this.click_type);
        dest.writeString(this.logo);
        dest.writeString(this.level);
        // is_finish goes out as a full int. Any value, not just 0 or 1, is kept through the round
        // trip.
        dest.writeInt(this.is_finish);
        dest.writeLong(this.time_max);
        dest.writeString(this.scheme);
    }

    /**
     * Mirrors writeToParcel step by step. For example, reading task_id with readInt instead of
     * readLong would leave four bytes behind. Every later field would then be misread.
     */
    public Task(Parcel in) {
        this.task_id = in.readLong();
        this.task_name = in.readString();
        this.task_desc = in.readString();
        this.show_schedule = in.readInt();
        this.need_num = in.readInt();
        this.finish_num = in.readInt();
        this.btn_type = in.readInt();
        this.btn_content = in.readString();
        this.click_type = in.readInt();
        this.logo = in.readString();
        this.level = in.readString();
        this.is_finish = in.readInt();
        // The second readLong matches the writeLong of time_max, just before the final string.
        this.time_max = in.readLong();
        this.scheme = in.readString();
    }

    public static final Parcelable.Creator<Task> CREATOR = new Parcelable.Creator<Task>() {
        @Override
        public Task createFromParcel(Parcel source) {
            return new Task(source);
        }

        @Override
        public Task[] newArray(int size) {
            return new Task[size];
        }
    };
}
