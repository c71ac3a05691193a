/*
 * Carries the id, page address, title and reason of a web content push between components as a
 * Parcelable, with plain getters for the screens that read it.
 */
package com.evmebex.android.receiver.extras;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The ext part of a content (type 8, web) push: the page and why it was sent. Strings default to ""; the Parcel constructor reads in the order writeToParcel writes.
 */
public class JPushContentExtInfo implements Parcelable {
    public String id = "";
    public String url = "";
    public String title = "";
    public String reason = "";

    /**
     * Parcel and Intent extras use CREATOR to rebuild the object; it passes each Parcel to the
     * Parcel constructor.
     */
    public static final Creator<JPushContentExtInfo> CREATOR = new Creator<JPushContentExtInfo>() {
        @Override
        public JPushContentExtInfo createFromParcel(Parcel in) {
            return new JPushContentExtInfo(in);
        }

        @Override
        public JPushContentExtInfo[] newArray(int size) {
            return new JPushContentExtInfo[size];
        }
    };

    public JPushContentExtInfo() {
    }

    /**
     * A field written as null is read back as null, so the "" defaults hold only for objects made
     * with the no-argument constructor.
     */
    public JPushContentExtInfo(Parcel in) {
        id = in.readString();
        url = in.readString();
        title = in.readString();
        reason = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new field must be written here and read at the same position in the Parcel constructor; a
     * shifted order puts values in the wrong fields without any error.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(reason);
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getReason() {
        return reason;
    }
}
