/*
 * Holds one named extra entry whose value is a list of strings or a single string, chosen by its
 * type string, and parcels it so the value's shape follows that type. writeToParcel and the Parcel
 * constructor branch on type in the same way, which keeps the stream aligned.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * T is not checked anywhere: the Parcel constructor casts into it blindly, so a caller expecting
 * another T gets a ClassCastException where it uses the value.
 */
public class MasterExt<T> implements Parcelable {

    public String name;
    public String type;//array text
    public T value;

    public MasterExt() {
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public T getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(T value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.type);
        if ("array".equals(type)) {
            // a single string is written as a one-element list
            if (value instanceof List) {
                dest.writeStringList((List<String>) value);
            } else if (value instanceof String) {
                dest.writeStringList(Arrays.asList((String) value));
            } else {
                dest.writeStringList(null);
            }
        } else if ("text".equals(type)) {
            dest.writeString((String) value);
        }
    }

    public MasterExt(Parcel in) {
        this.name = in.readString();
        this.type = in.readString();
        if ("array".equals(type)){
            List<String> values = new ArrayList<>();
            in.readStringList(values);
            // After a round trip an "array" entry holds a List, even when a single String was
            // written.
            this.value = (T) values;
        } else if ("text".equals(type)){
            this.value = (T) in.readString();
        }
    }

    public static final Creator<MasterExt> CREATOR = new Creator<MasterExt>() {
        @Override
        public MasterExt createFromParcel(Parcel source) {
            return new MasterExt(source);
        }

        @Override
        public MasterExt[] newArray(int size) {
            return new MasterExt[size];
        }
    };
}
