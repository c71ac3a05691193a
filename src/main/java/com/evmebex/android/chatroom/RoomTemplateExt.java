/*
 * Wraps a single ruleUrl string so it can pass through an Android Parcel. The value is written and
 * read as one string, and null survives the round trip as null.
 */
package com.evmebex.android.chatroom;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomTemplateExt implements Parcelable {
    /**
     * This is the only declared constructor, so here an instance comes from unparcelling, with
     * ruleUrl taken from the next string slot.
     */
    public RoomTemplateExt(Parcel source) {
        this.ruleUrl = source.readString();
    }

    public String ruleUrl;

    public String getRuleUrl() {
        return ruleUrl;
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ruleUrl);
    }

    public static final Parcelable.Creator<RoomTemplateExt> CREATOR = new Parcelable.Creator<RoomTemplateExt>() {
        @Override
        public RoomTemplateExt createFromParcel(Parcel source) {
            return new RoomTemplateExt(source);
        }

        @Override
        public RoomTemplateExt[] newArray(int size) {
            return new RoomTemplateExt[size];
        }
    };
}
