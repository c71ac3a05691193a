/*
 * Carries a command with a type string and a payload holding a list of WelfareGiftBean objects
 * plus a long tid, in a form that can be put into a Parcel. The outer object writes its type and
 * then its Data as a nested Parcelable, and Data writes tid before the list. Each Parcel
 * constructor reads fields in exactly the order the matching writeToParcel writes them.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.chatroom.entity.welfare.WelfareGiftBean;

import java.util.List;

public class CMDWelfareResultEntity implements Parcelable {

    public String type;
    public Data data;

    public static class Data implements Parcelable {
        public List<WelfareGiftBean> list;
        public long tid;

        public List<WelfareGiftBean> getList() {
            return list;
        }

        public void setList(List<WelfareGiftBean> list) {
            this.list = list;
        }

        public long getTid() {
            return tid;
        }

        public void setTid(long tid) {
            this.tid = tid;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // tid goes into the stream before the list even though list is declared first; the
            // Data(Parcel) constructor reads in this same order, and reversing one side without
            // the other would misread the stream.
            dest.writeLong(this.tid);
            dest.writeTypedList(this.list);
        }

        public Data() {
        }

        public Data(Parcel in) {
            this.tid = in.readLong();
            // A list written as null comes back as null, not as an empty list, so callers of
            // getList must handle both cases.
            this.list = in.createTypedArrayList(WelfareGiftBean.CREATOR);
        }

        public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel source) {
                return new Data(source);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeParcelable(this.data, flags);
    }

    public CMDWelfareResultEntity() {
    }

    public CMDWelfareResultEntity(Parcel in) {
        this.type = in.readString();
        // The class loader is needed because writeParcelable records the class name of Data and
        // readParcelable must resolve that name to build the nested object.
        this.data = in.readParcelable(Data.class.getClassLoader());
    }

    public static final Parcelable.Creator<CMDWelfareResultEntity> CREATOR = new Parcelable.Creator<CMDWelfareResultEntity>() {
        @Override
        public CMDWelfareResultEntity createFromParcel(Parcel source) {
            return new CMDWelfareResultEntity(source);
        }

        @Override
        public CMDWelfareResultEntity[] newArray(int size) {
            return new CMDWelfareResultEntity[size];
        }
    };
}
