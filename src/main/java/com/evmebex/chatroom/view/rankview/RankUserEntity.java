/*
 * Parcelable holder for a room owner plus a list of ranked users, so rank data can travel through
 * a Parcel.
 */
package com.evmebex.chatroom.view.rankview;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.chatroom.ChatRoomUserEntity;

import java.util.List;

public class RankUserEntity implements Parcelable {

    public ChatRoomUserEntity owner;
    public List<ChatRoomUserEntity> list;

    /**
     * Reads in the same order writeToParcel writes, owner first and then the typed list; changing
     * one order without the other breaks the read.
     */
    public RankUserEntity(Parcel in) {
        this.owner = in.readParcelable(ChatRoomUserEntity.class.getClassLoader());
        this.list =  in.createTypedArrayList(ChatRoomUserEntity.CREATOR);
    }

    /**
     * Creator that Parcelable uses to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<RankUserEntity> CREATOR = new Creator<RankUserEntity>() {
        @Override
        public RankUserEntity createFromParcel(Parcel in) {
            return new RankUserEntity(in);
        }

        @Override
        public RankUserEntity[] newArray(int size) {
            return new RankUserEntity[size];
        }
    };

    public List<ChatRoomUserEntity> getList() {
        return list;
    }

    public ChatRoomUserEntity getOwner() {
        return owner;
    }

    public void setList(List<ChatRoomUserEntity> list) {
        this.list = list;
    }

    public void setOwner(ChatRoomUserEntity owner) {
        this.owner = owner;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.owner, flags);
        dest.writeTypedList(this.list);
    }
}
