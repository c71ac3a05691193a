/*
 * Holds one integer from a JSON event and passes it between components as a Parcelable containing
 * just that int.
 */
package com.evmebex.voice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VoiceCallEventBean implements Parcelable {
    /**
     * The JSON key is switch, a Java keyword that cannot be a field name, so the annotation maps
     * it onto call_type. A missing key leaves the value at 0.
     */
    @SerializedName("switch")
    public int call_type;

    public VoiceCallEventBean() {
        super();
    }

    public int getCall_type() {
        return call_type;
    }

    public void setCall_type(int call_type) {
        this.call_type = call_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(call_type);
    }

    public VoiceCallEventBean(Parcel in) {
        call_type = in.readInt();
    }

    public static final Creator<VoiceCallEventBean> CREATOR = new Creator<VoiceCallEventBean>() {
        @Override
        public VoiceCallEventBean createFromParcel(Parcel in) {
            return new VoiceCallEventBean(in);
        }

        @Override
        public VoiceCallEventBean[] newArray(int size) {
            return new VoiceCallEventBean[size];
        }
    };
}
