/*
 * Holds a list of PK info entries and carries it between Android components as a Parcelable. The
 * list is flattened with writeTypedList and rebuilt by the Parcel constructor through the entry
 * type's CREATOR, so a null list comes back as null and an empty one as an empty list.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.chatroom.ChatRoomPkInfoEntity;

import java.util.List;

public class ChatRoonActivityInfoExt implements Parcelable {

    public List<ChatRoomPkInfoEntity> progress;

    public List<ChatRoomPkInfoEntity> getProgress() {
        return progress;
    }

    public void setProgress(List<ChatRoomPkInfoEntity> progress) {
        this.progress = progress;
    }

    public ChatRoonActivityInfoExt() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.progress);
    }

    public ChatRoonActivityInfoExt(Parcel in) {
        // Always rebuilds an ArrayList, whatever List type was set before writing.
        this.progress = in.createTypedArrayList(ChatRoomPkInfoEntity.CREATOR);
    }

    public static final Creator<ChatRoonActivityInfoExt> CREATOR = new Creator<ChatRoonActivityInfoExt>() {
        @Override
        public ChatRoonActivityInfoExt createFromParcel(Parcel source) {
            return new ChatRoonActivityInfoExt(source);
        }

        @Override
        public ChatRoonActivityInfoExt[] newArray(int size) {
            return new ChatRoonActivityInfoExt[size];
        }
    };
}
