/*
 * Carries the page address, title, reason and tips of an unban push between components as a
 * Parcelable, with plain getters for the screens that show them.
 */
package com.evmebex.android.receiver.extras;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The ext part of an unban push: the page, title, reason and tips shown for it. Strings default to ""; the Parcel constructor reads in the order writeToParcel writes.
 */
public class JPushUnforbidExtInfo implements Parcelable {
    public String url = "";
    public String title = "";
    public String reason = "";
    public String tips = "";

    /**
     * Parcel and Intent extras use CREATOR to rebuild the object; newArray returns an array of
     * nulls for typed array reads.
     */
    public static final Creator<JPushUnforbidExtInfo> CREATOR = new Creator<JPushUnforbidExtInfo>() {
        @Override
        public JPushUnforbidExtInfo createFromParcel(Parcel in) {
            return new JPushUnforbidExtInfo(in);
        }

        @Override
        public JPushUnforbidExtInfo[] newArray(int size) {
            return new JPushUnforbidExtInfo[size];
        }
    };

    public JPushUnforbidExtInfo() {
    }

    /**
     * readString gives back null for a field written as null, so after unparceling the "" defaults
     * are not guaranteed.
     */
    public JPushUnforbidExtInfo(Parcel in) {
        url = in.readString();
        title = in.readString();
        reason = in.readString();
        tips = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Four strings in a fixed order, url first and tips last; the Parcel constructor must read
     * them in exactly that order, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(reason);
        dest.writeString(tips);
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

    public String getTips() {
        return tips;
    }
}
