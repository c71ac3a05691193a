/*
 * Holds a count and a list of PendingVoiceCallBean entries and parcels them, writing the count
 * first and then the typed list, and the Parcel constructor reads them back in that same order.
 */
package com.evmebex.android.replay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PendingVoiceCallListBean implements Parcelable {

    /**
     * Stored on its own and never checked against items.size(), so the two values can differ.
     */
    public int count;
    public List<PendingVoiceCallBean> items;

    public PendingVoiceCallListBean(){}

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<PendingVoiceCallBean> getItems() {
        return items;
    }

    public void setItems(List<PendingVoiceCallBean> items) {
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        // Each element is written by PendingVoiceCallBean.writeToParcel, and a null list comes
        // back as null from createTypedArrayList.
        dest.writeTypedList(this.items);
    }

    public PendingVoiceCallListBean(Parcel in) {
        this.count = in.readInt();
        this.items = in.createTypedArrayList(PendingVoiceCallBean.CREATOR);
    }

    public static final Creator<PendingVoiceCallListBean> CREATOR = new Creator<PendingVoiceCallListBean>() {
        @Override
        public PendingVoiceCallListBean createFromParcel(Parcel source) {
            return new PendingVoiceCallListBean(source);
        }

        @Override
        public PendingVoiceCallListBean[] newArray(int size) {
            return new PendingVoiceCallListBean[size];
        }
    };
}
