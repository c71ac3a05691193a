/*
 * Carries one entry of four values (pt_id, gou_liang, r_id, cash) between Android components as a
 * Parcelable. It has no no-argument constructor, so within this code instances come from a Parcel
 * through CREATOR, and writeToParcel must emit the fields in the order that constructor reads
 * them.
 */
package com.evmebex.android.pay.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RcListBean implements Parcelable{

    public String pt_id;
    public String gou_liang;
    public int r_id;
    public String cash;

    /**
     * Reads string, string, int, string, mirroring writeToParcel; reordering r_id against a string
     * would misread every later value.
     */
    public RcListBean(Parcel in) {
        pt_id = in.readString();
        gou_liang = in.readString();
        r_id = in.readInt();
        cash = in.readString();
    }

    public static final Creator<RcListBean> CREATOR = new Creator<RcListBean>() {
        @Override
        public RcListBean createFromParcel(Parcel in) {
            return new RcListBean(in);
        }

        @Override
        public RcListBean[] newArray(int size) {
            return new RcListBean[size];
        }
    };

    public String getCash() {
        return cash;
    }

    public String getGou_liang() {
        return gou_liang;
    }

    public String getPt_id() {
        return pt_id;
    }

    public int getR_id() {
        return r_id;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public void setGou_liang(String gou_liang) {
        this.gou_liang = gou_liang;
    }

    public void setPt_id(String pt_id) {
        this.pt_id = pt_id;
    }

    public void setR_id(int r_id) {
        this.r_id = r_id;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pt_id);
        dest.writeString(gou_liang);
        dest.writeInt(r_id);
        dest.writeString(cash);
    }
}
