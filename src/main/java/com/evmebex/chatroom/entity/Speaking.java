/*
 * Wraps one concurrent map from string keys to long values. The whole map is parcelled as a single
 * Java-serialized object rather than entry by entry, so it is written and read as one Serializable
 * blob.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.ConcurrentHashMap;

public class Speaking implements Parcelable {

    public ConcurrentHashMap<String, Long> speakingHashMap;

    public Speaking() {
    }

    public ConcurrentHashMap<String, Long> getSpeakingHashMap() {
        return speakingHashMap;
    }

    /**
     * Refills this existing instance from a parcel and returns it, so the call can be chained. If
     * the read or the cast throws, the exception is dropped and the map keeps whatever it held
     * before.
     */
    public Speaking readFromParcel(Parcel src) {
        try {
            speakingHashMap = (ConcurrentHashMap) src.readSerializable();
        } catch (Exception e) {
        }
        return this;
    }

    public void setSpeakingHashMap(ConcurrentHashMap<String, Long> speakingHashMap) {
        this.speakingHashMap = speakingHashMap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeSerializable accepts null, so an unset map round-trips as null.
        dest.writeSerializable(speakingHashMap);
    }

    /**
     * Reads the map the same way as readFromParcel but without catching anything. A read or cast
     * failure therefore reaches the caller of createFromParcel.
     */
    public Speaking(Parcel in) {
        this.speakingHashMap = (ConcurrentHashMap<String, Long>) in.readSerializable();
    }

    public static final Parcelable.Creator<Speaking> CREATOR = new Parcelable.Creator<Speaking>() {
        @Override
        public Speaking createFromParcel(Parcel source) {
            return new Speaking(source);
        }

        @Override
        public Speaking[] newArray(int size) {
            return new Speaking[size];
        }
    };

}
