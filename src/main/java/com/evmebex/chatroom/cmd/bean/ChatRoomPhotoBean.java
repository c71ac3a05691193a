/*
 * Holds the list of strings returned after a photo upload, on top of RichHttpResult, and can be
 * passed between components as a Parcelable.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.retrofit.RichHttpResult;

import java.util.List;

/**
 * @Desc: 上传相册返回
 */
public class ChatRoomPhotoBean extends RichHttpResult implements Parcelable {
    public List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public ChatRoomPhotoBean(Parcel in) {
        // createStringArrayList reads what writeStringList stored below, a count followed by each
        // string or a null marker, so a null list comes back as null.
        this.list = in.createStringArrayList();
    }

    public static final Creator<ChatRoomPhotoBean> CREATOR = new Creator<ChatRoomPhotoBean>() {
        @Override
        public ChatRoomPhotoBean createFromParcel(Parcel in) {
            return new ChatRoomPhotoBean(in);
        }

        @Override
        public ChatRoomPhotoBean[] newArray(int size) {
            return new ChatRoomPhotoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the string list, which is the only data the Parcel constructor reads back.
        dest.writeStringList(this.list);
    }
}
