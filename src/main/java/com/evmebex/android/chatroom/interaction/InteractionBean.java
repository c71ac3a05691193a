/*
 * Holds a list of strings that is passed between Android components as a Parcelable. The parcel
 * constructor and writeToParcel move only that one list, so the whole Parcel layout is the string
 * list.
 */
package com.evmebex.android.chatroom.interaction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InteractionBean implements Parcelable {

    public List<String> contents;

    public InteractionBean(Parcel in) {
        // createStringArrayList returns null when writeToParcel was given a null list, so contents
        // may be null after unparceling.
        contents = in.createStringArrayList();
    }

    public static final Creator<InteractionBean> CREATOR = new Creator<InteractionBean>() {
        @Override
        public InteractionBean createFromParcel(Parcel in) {
            return new InteractionBean(in);
        }

        @Override
        public InteractionBean[] newArray(int size) {
            return new InteractionBean[size];
        }
    };

    public List<String> getContents() {
        return contents;
    }

    public void setContents(List<String> contents) {
        this.contents = contents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(contents);
    }
}
