/*
 * Captures one gift selection so it can be passed through an Android Parcel. It holds the room id,
 * the chosen GiftEntity, the page and index the gift was picked at, a BatchGift and the receiving
 * ChatRoomUserEntity. The three object fields are written with writeParcelable, which records each
 * one's class name, and are read back with that class's own loader.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.chatroom.BatchGift;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.gift.GiftEntity;

public class SelectGiftUserInfo implements Parcelable {
    public long roomId;
    public GiftEntity giftEntity;
    /**
     * No range check is made on selectPage or selectIndex. The values are stored and parceled
     * exactly as given.
     */
    public int selectPage;
    public int selectIndex;
    public BatchGift batchGift;
    public ChatRoomUserEntity receiverUser;

    public BatchGift getBatchGift() {
        return batchGift;
    }

    public GiftEntity getGiftEntity() {
        return giftEntity;
    }

    public ChatRoomUserEntity getReceiverUser() {
        return receiverUser;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public int getSelectPage() {
        return selectPage;
    }

    public void setBatchGift(BatchGift batchGift) {
        this.batchGift = batchGift;
    }

    public void setGiftEntity(GiftEntity giftEntity) {
        this.giftEntity = giftEntity;
    }

    public void setReceiverUser(ChatRoomUserEntity receiverUser) {
        this.receiverUser = receiverUser;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public void setSelectPage(int selectPage) {
        this.selectPage = selectPage;
    }

    public SelectGiftUserInfo(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.roomId);
        dest.writeParcelable(this.giftEntity, flags);
        dest.writeInt(this.selectPage);
        dest.writeInt(this.selectIndex);
        // receiverUser is written before batchGift, although the fields are declared the other way
        // round. The Parcel constructor follows this written order, and that order is the one both
        // methods must keep.
        dest.writeParcelable(this.receiverUser, flags);
        dest.writeParcelable(this.batchGift, flags);
    }

    public SelectGiftUserInfo(Parcel in) {
        this.roomId = in.readLong();
        // readParcelable returns null wherever a null was written. Any of giftEntity, receiverUser
        // and batchGift can therefore be null after unparceling.
        this.giftEntity = in.readParcelable(GiftEntity.class.getClassLoader());
        this.selectPage = in.readInt();
        this.selectIndex = in.readInt();
        this.receiverUser = in.readParcelable(ChatRoomUserEntity.class.getClassLoader());
        this.batchGift = in.readParcelable(BatchGift.class.getClassLoader());
    }

    public static final Creator<SelectGiftUserInfo> CREATOR = new Creator<SelectGiftUserInfo>() {
        @Override
        public SelectGiftUserInfo createFromParcel(Parcel source) {
            return new SelectGiftUserInfo(source);
        }

        @Override
        public SelectGiftUserInfo[] newArray(int size) {
            return new SelectGiftUserInfo[size];
        }
    };
}
