/*
 * Holds a status string and a content string for a push popup, copyable with clone and passable
 * between components as a Parcelable.
 */
package com.evmebex.pay.events;

import android.os.Parcel;
import android.os.Parcelable;

public class EventPlayPushPopup implements Cloneable,Parcelable {

    public String status;
    public String content;

    public EventPlayPushPopup(String status, String content) {
        this.status = status;
        this.content = content;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a field-by-field copy; the two String fields are shared, but Strings
        // are immutable, so the copy is independent.
        return super.clone();
    }
    

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // status is written before content, and the Parcel constructor reads them back in that
        // same order.
        dest.writeString(this.status);
        dest.writeString(this.content);
    }

    public EventPlayPushPopup(Parcel in) {
        this.status = in.readString();
        this.content = in.readString();
    }

    public static final Parcelable.Creator<EventPlayPushPopup> CREATOR = new Parcelable.Creator<EventPlayPushPopup>() {
        @Override
        public EventPlayPushPopup createFromParcel(Parcel source) {
            return new EventPlayPushPopup(source);
        }

        @Override
        public EventPlayPushPopup[] newArray(int size) {
            return new EventPlayPushPopup[size];
        }
    };
}
