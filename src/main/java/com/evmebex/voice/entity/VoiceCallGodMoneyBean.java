/*
 * Wraps one text value on top of VoiceCallCMDBean. Gson fills it from the txt key, and it is
 * parcelled after the parent's data.
 */
package com.evmebex.voice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.voicecall.VoiceCallCMDBean;

public class VoiceCallGodMoneyBean extends VoiceCallCMDBean implements Parcelable {
    @SerializedName("txt")
    public String content;

    public VoiceCallGodMoneyBean() {
        super();
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * super.writeToParcel must stay first, matching super(in) as the first step of the Parcel
     * constructor; otherwise content would be read from the parent's bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(content);
    }

    /**
     * Reads the parent fields, then content.
     */
    public VoiceCallGodMoneyBean(Parcel in) {
        super(in);
        content = in.readString();
    }

    public static final Creator<VoiceCallGodMoneyBean> CREATOR = new Creator<VoiceCallGodMoneyBean>() {
        @Override
        public VoiceCallGodMoneyBean createFromParcel(Parcel in) {
            return new VoiceCallGodMoneyBean(in);
        }

        @Override
        public VoiceCallGodMoneyBean[] newArray(int size) {
            return new VoiceCallGodMoneyBean[size];
        }
    };
}
