/*
 * Carries a list of TopicManagerBean entries across a Parcel. Elements are written with
 * writeTypedList and rebuilt with the element's CREATOR, so each item goes through
 * TopicManagerBean's own read and write methods.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TopicRoomManagerList implements Parcelable {

    public List<TopicManagerBean> list;

    /**
     * createTypedArrayList returns null when a null list was written, so list can be null after
     * unparcelling. An empty list comes back as an empty list.
     */
    public TopicRoomManagerList(Parcel in) {
        list = in.createTypedArrayList(TopicManagerBean.CREATOR);
    }

    public static final Creator<TopicRoomManagerList> CREATOR = new Creator<TopicRoomManagerList>() {
        @Override
        public TopicRoomManagerList createFromParcel(Parcel in) {
            return new TopicRoomManagerList(in);
        }

        @Override
        public TopicRoomManagerList[] newArray(int size) {
            return new TopicRoomManagerList[size];
        }
    };

    public List<TopicManagerBean> getList() {
        return list;
    }

    public void setList(List<TopicManagerBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores a count and each element's fields but no class names, which is why
        // the reader must supply TopicManagerBean.CREATOR.
        dest.writeTypedList(list);
    }
}
