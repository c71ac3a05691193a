/*
 * Wraps an icon string and a list of WelfareTaskBean on top of the inherited result fields, and
 * parcels both after the superclass state.
 */
package com.evmebex.chatroom.entity.welfare;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.retrofit.RichHttpResult;

import java.util.List;

public class WelfareTaskEntity extends RichHttpResult implements Parcelable {

    public String icon;
    /**
     * Each element parcels itself through WelfareTaskBean, which in turn nests scenes and gift
     * beans, so the whole task tree travels in one parcel.
     */
    public List<WelfareTaskBean> list;

    public String getIcon() {
        return icon;
    }

    public List<WelfareTaskBean> getList() {
        return list;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setList(List<WelfareTaskBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.icon);
        dest.writeTypedList(this.list);
    }

    public WelfareTaskEntity() {
    }

    public WelfareTaskEntity(Parcel in) {
        super(in);
        this.icon = in.readString();
        // Read after super(in) and the icon, matching writeToParcel. The list is rebuilt through
        // WelfareTaskBean.CREATOR and is null when a null list was written.
        this.list = in.createTypedArrayList(WelfareTaskBean.CREATOR);
    }

    public static final Parcelable.Creator<WelfareTaskEntity> CREATOR = new Parcelable.Creator<WelfareTaskEntity>() {
        @Override
        public WelfareTaskEntity createFromParcel(Parcel source) {
            return new WelfareTaskEntity(source);
        }

        @Override
        public WelfareTaskEntity[] newArray(int size) {
            return new WelfareTaskEntity[size];
        }
    };
}
