/*
 * Voice-message content that adds a duration and a listened flag to the fields it inherits from
 * FileMessageContent. A static set of field names is returned by getLocalJSONFields. Parcel output
 * appends duration and listened after whatever the superclass writes, and the Parcel constructor
 * reads them back in that order.
 */
package com.evmebex.im.sdk.bean;

import android.os.Parcel;

import java.util.HashSet;
import java.util.Set;

public class VoiceMessageContent extends FileMessageContent {
    
    /**
     * This set is static and mutable, so every instance shares it. Any change made through the set
     * returned by getLocalJSONFields is seen by all instances.
     */
    public static Set<String> localJSONFields;
    
    static {
        localJSONFields = new HashSet<>();
        localJSONFields.add("localUrl");
        localJSONFields.add("localAACUrl");
        localJSONFields.add("downloadStatus");
        localJSONFields.add("listened");
    }
    
    public long duration;
    public boolean listened;
    
    public long getDuration() {
        return duration;
    }
    
    @Override
    public Set<String> getLocalJSONFields() {
        // The static initializer fills the set, so this branch runs only if the field has been set
        // to null. In that case it rebuilds the set from "listened" plus the superclass's set.
        if (localJSONFields == null) {
            localJSONFields = new HashSet<>();
            localJSONFields.add("listened");
            localJSONFields.addAll(super.getLocalJSONFields());
        }
        return localJSONFields;
    }
    
    public boolean isListened() {
        return listened;
    }
    
    public void setDuration(long duration) {
        this.duration = duration;
    }
    
    public void setListened(boolean listened) {
        this.listened = listened;
    }
    
    public VoiceMessageContent() {
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.duration);
        // Stored as a single byte, 1 or 0. The Parcel constructor treats any non-zero byte as
        // true.
        dest.writeByte(this.listened ? (byte) 1 : (byte) 0);
    }
    
    public VoiceMessageContent(Parcel in) {
        super(in);
        this.duration = in.readLong();
        this.listened = in.readByte() != 0;
    }
    
    public static final Creator<VoiceMessageContent> CREATOR = new Creator<VoiceMessageContent>() {
        @Override
        public VoiceMessageContent createFromParcel(Parcel source) {
            return new VoiceMessageContent(source);
        }
        
        @Override
        public VoiceMessageContent[] newArray(int size) {
            return new VoiceMessageContent[size];
        }
    };
}
