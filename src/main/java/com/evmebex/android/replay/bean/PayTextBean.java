/*
 * Carries four text values (a region selection, a start and end level, and a payment confirmation
 * text) as a Parcelable, with plain getters and setters and no logic of its own. All four are
 * strings, so each may be null and comes back as null through writeString and readString.
 */
package com.evmebex.android.replay.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PayTextBean implements Parcelable {

    public String region_select;
    public String level_start;
    public String level_end;
    public String pay_confirm_text;

    public PayTextBean(){}

    public String getRegion_select() {
        return region_select;
    }

    public void setRegion_select(String region_select) {
        this.region_select = region_select;
    }

    public String getLevel_start() {
        return level_start;
    }

    public void setLevel_start(String level_start) {
        this.level_start = level_start;
    }

    public String getLevel_end() {
        return level_end;
    }

    public void setLevel_end(String level_end) {
        this.level_end = level_end;
    }

    public String getPay_confirm_text() {
        return pay_confirm_text;
    }

    public void setPay_confirm_text(String pay_confirm_text) {
        this.pay_confirm_text = pay_confirm_text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor, which reads the four strings
        // back by position only.
        dest.writeString(this.region_select);
        dest.writeString(this.level_start);
        dest.writeString(this.level_end);
        dest.writeString(this.pay_confirm_text);
    }

    public PayTextBean(Parcel in) {
        this.region_select = in.readString();
        this.level_start = in.readString();
        this.level_end = in.readString();
        this.pay_confirm_text = in.readString();
    }

    /**
     * Rebuilds instances from a Parcel through the Parcel constructor; newArray only allocates an
     * empty array of the requested size.
     */
    public static final Parcelable.Creator<PayTextBean> CREATOR = new Parcelable.Creator<PayTextBean>() {
        @Override
        public PayTextBean createFromParcel(Parcel source) {
            return new PayTextBean(source);
        }

        @Override
        public PayTextBean[] newArray(int size) {
            return new PayTextBean[size];
        }
    };
}
