/*
 * Pairs a level string with a list of Task objects and sends both through an Android Parcel. The
 * list is written as a typed list, so each Task's own writeToParcel and CREATOR do the per-element
 * work.
 */
package com.evmebex.chatroom.entity.radio.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TaskBean implements Parcelable {

    public String level;
    public List<Task> task;

    public TaskBean() {
    }

    public String getLevel() {
        return level;
    }

    public List<Task> getTask() {
        return task;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setTask(List<Task> task) {
        this.task = task;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.level);
        // Writes the element count, then each task in list order. A null list is written as -1.
        dest.writeTypedList(this.task);
    }

    public TaskBean(Parcel in) {
        this.level = in.readString();
        // Task.CREATOR rebuilds each element in the original order. A null list written above
        // reads back as null.
        this.task = in.createTypedArrayList(Task.CREATOR);
    }

    public static final Parcelable.Creator<TaskBean> CREATOR = new Parcelable.Creator<TaskBean>() {
        @Override
        public TaskBean createFromParcel(Parcel source) {
            return new TaskBean(source);
        }

        @Override
        public TaskBean[] newArray(int size) {
            return new TaskBean[size];
        }
    };
}
