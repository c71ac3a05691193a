/*
 * Parcelable carrier for three strings d, t and e, each starting as an empty string rather than
 * null. They are written and read in the fixed order d, t, e. SelfieHighlightClickTextEntity
 * builds on this class and appends its own fields after these three.
 */
package com.evmebex.android.im.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HighlightClickTextEntity implements Parcelable {
    public String d = "";
    public String t = "";
    public String e = "";

    public String getD() {
        return d;
    }

    public String getE() {
        return e;
    }

    public String getT() {
        return t;
    }

    public void setD(String d) {
        this.d = d;
    }

    public void setE(String e) {
        this.e = e;
    }

    public void setT(String t) {
        this.t = t;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly, and subclasses rely on these three
        // strings coming first.
        dest.writeString(this.d);
        dest.writeString(this.t);
        dest.writeString(this.e);
    }

    public HighlightClickTextEntity() {
    }

    /**
     * Public so that subclass Parcel constructors can call super(in) to consume the first three
     * strings.
     */
    public HighlightClickTextEntity(Parcel in) {
        this.d = in.readString();
        this.t = in.readString();
        this.e = in.readString();
    }

    public static final Creator<HighlightClickTextEntity> CREATOR = new Creator<HighlightClickTextEntity>() {
        @Override
        public HighlightClickTextEntity createFromParcel(Parcel source) {
            return new HighlightClickTextEntity(source);
        }

        @Override
        public HighlightClickTextEntity[] newArray(int size) {
            return new HighlightClickTextEntity[size];
        }
    };
}
