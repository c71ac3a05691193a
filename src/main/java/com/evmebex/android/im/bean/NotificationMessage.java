/*
 * Parcelable holder for a single extras string, so it can travel inside an Intent or Bundle.
 * writeToParcel and the Parcel constructor handle only that string, and CREATOR lets the platform
 * rebuild instances. A null extras comes back as null after the round trip.
 */
package com.evmebex.android.im.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationMessage implements Parcelable {
    public String extras;

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.extras);
    }

    public NotificationMessage() {
    }

    public NotificationMessage(Parcel in) {
        this.extras = in.readString();
    }

    public static final Parcelable.Creator<NotificationMessage> CREATOR = new Parcelable.Creator<NotificationMessage>() {
        @Override
        public NotificationMessage createFromParcel(Parcel source) {
            return new NotificationMessage(source);
        }

        @Override
        public NotificationMessage[] newArray(int size) {
            return new NotificationMessage[size];
        }
    };
}
