/*
 * Holds where a VIP prop leads: display content, and a jump address that Gson reads from the j_url
 * key into jUrl. content maps by its field name. As a Parcelable the bean writes and reads the two
 * strings in the same order, content first.
 */
package com.evmebex.android.vip;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

// VIP道具跳转信息
public class VipPropScheme implements Parcelable {

    /**
     * 道具内容
     */
    public String content;

    /**
     * 道具对应跳转地址
     */
    @SerializedName("j_url")
    public String jUrl;


    public String getContent() {
        return content;
    }

    /**
     * Named getjUrl to match the field jUrl; setjUrl is its pair.
     */
    public String getjUrl() {
        return jUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setjUrl(String jUrl) {
        this.jUrl = jUrl;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.jUrl);
    }

    public VipPropScheme() {
    }

    /**
     * Reads content and then jUrl, mirroring writeToParcel.
     */
    public VipPropScheme(Parcel in) {
        this.content = in.readString();
        this.jUrl = in.readString();
    }

    public static final Creator<VipPropScheme> CREATOR = new Creator<VipPropScheme>() {
        @Override
        public VipPropScheme createFromParcel(Parcel source) {
            return new VipPropScheme(source);
        }

        @Override
        public VipPropScheme[] newArray(int size) {
            return new VipPropScheme[size];
        }
    };
}
