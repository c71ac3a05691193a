/*
 * Carries a top tip: text, an integer ttl, and an optional button label with a jump value. Gson
 * reads it from the annotated keys, and it extends VoiceCallCMDBean. The parent's data is
 * parcelled first, then content, duration, btnText and btnJump, in the same order on both sides.
 */
package com.evmebex.voice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.voicecall.VoiceCallCMDBean;

public class VoiceCallTopTipsBean extends VoiceCallCMDBean implements Parcelable {
    @SerializedName("txt")
    public String content;
    /**
     * The JSON key ttl fills duration. Its unit is not fixed here, and a missing key leaves 0.
     */
    @SerializedName("ttl")
    public int duration;
    @SerializedName("btn_text")
    public String btnText;
    @SerializedName("btn_jump")
    public String btnJump;

    public VoiceCallTopTipsBean() {
        super();
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public String getBtnJump() {
        return btnJump;
    }

    public void setBtnJump(String btnJump) {
        this.btnJump = btnJump;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * super.writeToParcel must run before the class's own fields, mirroring super(in) in the
     * Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(content);
        dest.writeInt(duration);
        dest.writeString(btnText);
        dest.writeString(btnJump);
    }

    public VoiceCallTopTipsBean(Parcel in) {
        super(in);
        content = in.readString();
        duration = in.readInt();
        btnText = in.readString();
        btnJump = in.readString();
    }

    public static final Creator<VoiceCallTopTipsBean> CREATOR = new Creator<VoiceCallTopTipsBean>() {
        @Override
        public VoiceCallTopTipsBean createFromParcel(Parcel in) {
            return new VoiceCallTopTipsBean(in);
        }

        @Override
        public VoiceCallTopTipsBean[] newArray(int size) {
            return new VoiceCallTopTipsBean[size];
        }
    };
}
