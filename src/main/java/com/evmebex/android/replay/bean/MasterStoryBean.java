/*
 * Carries a version number, a button text and an ordered list of MasterStoryItemEntity items. They
 * are parceled in that order so the Parcel constructor can read them back one for one.
 */
package com.evmebex.android.replay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.replay.entity.MasterStoryItemEntity;

import java.util.ArrayList;

public class MasterStoryBean implements Parcelable {

    public int version;
    public String button_text;
    /**
     * Declared as ArrayList, which matches what createTypedArrayList returns when unparceling. A
     * null list stays null through a round trip.
     */
    public ArrayList<MasterStoryItemEntity> story;

    /**
     * Leaves version at 0 and both references null until they are set.
     */
    public MasterStoryBean() {
    }

    public int getVersion() {
        return version;
    }

    public String getButton_text() {
        return button_text;
    }

    public ArrayList<MasterStoryItemEntity> getStory() {
        return story;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setButton_text(String button_text) {
        this.button_text = button_text;
    }

    public void setStory(ArrayList<MasterStoryItemEntity> story) {
        this.story = story;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.version);
        dest.writeString(this.button_text);
        // Each item is written through its own writeToParcel without a class name, so reading it
        // back needs MasterStoryItemEntity.CREATOR rather than a class loader.
        dest.writeTypedList(this.story);
    }

    public MasterStoryBean(Parcel in) {
        this.version = in.readInt();
        this.button_text = in.readString();
        this.story = in.createTypedArrayList(MasterStoryItemEntity.CREATOR);
    }

    public static final Creator<MasterStoryBean> CREATOR = new Creator<MasterStoryBean>() {
        @Override
        public MasterStoryBean createFromParcel(Parcel source) {
            return new MasterStoryBean(source);
        }

        @Override
        public MasterStoryBean[] newArray(int size) {
            return new MasterStoryBean[size];
        }
    };
}
