/*
 * Carries a command with a type string and a payload holding a list of WelfareTaskBean objects,
 * and lets it be passed between Android components as a Parcel. The outer object writes its type
 * and then its Data as a nested Parcelable, and Data writes the list with writeTypedList. Each
 * Parcel constructor reads values in the same order as its writeToParcel writes them, which keeps
 * the two sides aligned.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.chatroom.entity.welfare.WelfareTaskBean;

import java.util.List;

public class CMDWelfareEntity implements Parcelable {

    public String type;
    public Data data;
    public static class Data implements Parcelable{

        public List<WelfareTaskBean> list;

        public List<WelfareTaskBean> getList() {
            return list;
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
            // A null list is written as a length of -1, and createTypedArrayList in the Parcel
            // constructor turns that back into null rather than an empty list, so readers of
            // getList must handle null.
            dest.writeTypedList(this.list);
        }

        public Data() {
        }

        public Data(Parcel in) {
            this.list = in.createTypedArrayList(WelfareTaskBean.CREATOR);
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

    public CMDWelfareEntity() {
    }

    public CMDWelfareEntity(Parcel in) {
        this.type = in.readString();
        // writeParcelable stores the class name of Data ahead of its contents, so reading it back
        // needs a class loader that can resolve Data; a data field written as null comes back as
        // null.
        this.data = in.readParcelable(Data.class.getClassLoader());
    }

    public static final Parcelable.Creator<CMDWelfareEntity> CREATOR = new Parcelable.Creator<CMDWelfareEntity>() {
        @Override
        public CMDWelfareEntity createFromParcel(Parcel source) {
            return new CMDWelfareEntity(source);
        }

        @Override
        public CMDWelfareEntity[] newArray(int size) {
            return new CMDWelfareEntity[size];
        }
    };
}
