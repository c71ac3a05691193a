/*
 * Models one agreement row as a select flag, a label and an optional Content item, usable both as
 * a multi-type list entry and as a Parcelable.
 */
package com.evmebex.android.replay.pay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evmebex.android.replay.bean.Content;

public class AgreementBean implements MultiItemEntity, Parcelable {
    public static final int TYPE_LEFT_TEXT = 1;
    public static final int TYPE_RIGHT_AGREEMENT = 2;

    public boolean isSelect;
    public String label;
    public Content data;

    public AgreementBean() {
    }

    @Override
    public int getItemType() {
        // The view type follows the data field. A null Content makes the row TYPE_LEFT_TEXT (1),
        // and any non-null Content makes it TYPE_RIGHT_AGREEMENT (2).
        return data == null ? TYPE_LEFT_TEXT : TYPE_RIGHT_AGREEMENT;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public String getLabel() {
        return label;
    }

    public Content getData() {
        return data;
    }

    public void setData(Content data) {
        this.data = data;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as one byte, 1 or 0, and read back as true for any nonzero byte.
        // Data is written as a nested Parcelable and read with Content's class loader, and the
        // three steps must keep the same order on both sides.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeString(this.label);
        dest.writeParcelable(this.data, flags);
    }

    public AgreementBean(Parcel in) {
        this.isSelect = in.readByte() != 0;
        this.label = in.readString();
        this.data = in.readParcelable(Content.class.getClassLoader());
    }

    public static final Creator<AgreementBean> CREATOR = new Creator<AgreementBean>() {
        @Override
        public AgreementBean createFromParcel(Parcel source) {
            return new AgreementBean(source);
        }

        @Override
        public AgreementBean[] newArray(int size) {
            return new AgreementBean[size];
        }
    };
}
