/*
 * Pairs a title with a list of UserInfoBean records and parcels both, writing the title first and
 * then the list through writeTypedList. The Parcel constructor reads them back in the same order
 * through UserInfoBean.CREATOR.
 */
package com.evmebex.android.search.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.greendao.model.UserInfoBean;

import java.util.List;

public class SearchLocalUserResultModel implements Parcelable {
    public String title;
    /**
     * Element type comes from another package, and its CREATOR must stay available for this class
     * to unparcel.
     */
    public List<UserInfoBean> localList;
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public List<UserInfoBean> getLocalList() {
        return localList;
    }

    public void setLocalList(List<UserInfoBean> localList) {
        this.localList = localList;
    }


    public SearchLocalUserResultModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // writeTypedList stores no class names, so the read side has to name UserInfoBean.CREATOR
        // explicitly.
        dest.writeTypedList(this.localList);
    }

    public SearchLocalUserResultModel(Parcel in) {
        this.title = in.readString();
        // A list written as null comes back null, and an empty one comes back as an empty
        // ArrayList.
        this.localList = in.createTypedArrayList(UserInfoBean.CREATOR);
    }

    public static final Creator<SearchLocalUserResultModel> CREATOR = new Creator<SearchLocalUserResultModel>() {
        @Override
        public SearchLocalUserResultModel createFromParcel(Parcel source) {
            return new SearchLocalUserResultModel(source);
        }

        @Override
        public SearchLocalUserResultModel[] newArray(int size) {
            return new SearchLocalUserResultModel[size];
        }
    };
}
