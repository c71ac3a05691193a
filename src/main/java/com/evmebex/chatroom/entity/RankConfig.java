/*
 * Wraps a list of RankConfigBean entries on a RichHttpResult response and makes the whole result
 * Parcelable. The base fields are written first and the list after them.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.retrofit.RichHttpResult;

import java.util.List;

public class RankConfig extends RichHttpResult implements Parcelable {

    public List<RankConfigBean> list;

    public RankConfig(Parcel in) {
        super(in);
        // createTypedArrayList rebuilds each element with RankConfigBean.CREATOR. If
        // writeTypedList was given a null list, it returns null, so list can still be null after
        // unparceling.
        list = in.createTypedArrayList(RankConfigBean.CREATOR);
    }

    public static final Creator<RankConfig> CREATOR = new Creator<RankConfig>() {
        @Override
        public RankConfig createFromParcel(Parcel in) {
            return new RankConfig(in);
        }

        @Override
        public RankConfig[] newArray(int size) {
            return new RankConfig[size];
        }
    };

    public List<RankConfigBean> getList() {
        return list;
    }

    public void setList(List<RankConfigBean> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
