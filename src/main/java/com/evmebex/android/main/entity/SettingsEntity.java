/*
 * Holds a mute value as an int and a nested EventsEntity, and lets both travel through a Parcel.
 */
package com.evmebex.android.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

    public class SettingsEntity implements Parcelable {

    /**
     * Stored as an int rather than a boolean; nothing here limits which values it may hold.
     */
    public int mute;
    public EventsEntity events;

    public SettingsEntity() {
    }

    public int getMute() {
        return mute;
    }

    public void setMute(int mute) {
        this.mute = mute;
    }

    public EventsEntity getEvents() {
        return events;
    }

    public void setEvents(EventsEntity events) {
        this.events = events;
    }

    public SettingsEntity(Parcel in) {
        // Reads mute, then events, the same order writeToParcel writes them; events comes back
        // null if it was null when written.
        mute = in.readInt();
        events = in.readParcelable(EventsEntity.class.getClassLoader());
    }

    public static final Creator<SettingsEntity> CREATOR = new Creator<SettingsEntity>() {
        @Override
        public SettingsEntity createFromParcel(Parcel in) {
            return new SettingsEntity(in);
        }

        @Override
        public SettingsEntity[] newArray(int size) {
            return new SettingsEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mute);
        dest.writeParcelable(events, 0);
    }
}
