/*
 * Bundles a Play object and a PublishData object and passes them through an Android Parcel.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveConfig implements Parcelable {

    public Play play;
    public PublishData publish;

    public Play getPlay() {
        return play;
    }

    public void setPlay(Play play) {
        this.play = play;
    }

    public PublishData getPublish() {
        return publish;
    }

    public void setPublish(PublishData publish) {
        this.publish = publish;
    }

    public LiveConfig() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // publish is written before play, the reverse of declaration order; the Parcel constructor
        // reads publish first to match, and swapping only one side would hand each field the other
        // object's data.
        dest.writeParcelable(this.publish, flags);
        dest.writeParcelable(this.play, flags);
    }

    public LiveConfig(Parcel in) {
        // Each nested object is rebuilt with its own class loader and comes back null if it was
        // null when written.
        this.publish = in.readParcelable(PublishData.class.getClassLoader());
        this.play = in.readParcelable(Play.class.getClassLoader());
    }

    public static final Creator<LiveConfig> CREATOR = new Creator<LiveConfig>() {
        @Override
        public LiveConfig createFromParcel(Parcel source) {
            return new LiveConfig(source);
        }

        @Override
        public LiveConfig[] newArray(int size) {
            return new LiveConfig[size];
        }
    };
}
