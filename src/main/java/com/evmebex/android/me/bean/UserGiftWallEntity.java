/*
 * Pairs an int count with two nested Parcelable objects, gift_info and first_sender, and parcels
 * the whole group. The Parcel constructor reads the int and then the two nested objects in the
 * order writeToParcel writes them. CREATOR invokes that constructor.
 */
package com.evmebex.android.me.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserGiftWallEntity implements Parcelable{

    public int num;
    public GiftInfoEntity gift_info;
    public GiftFirstSenderEntity first_sender;

    public UserGiftWallEntity() {
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public GiftInfoEntity getGift_info() {
        return gift_info;
    }

    public void setGift_info(GiftInfoEntity gift_info) {
        this.gift_info = gift_info;
    }

    public GiftFirstSenderEntity getFirst_sender() {
        return first_sender;
    }

    public void setFirst_sender(GiftFirstSenderEntity first_sender) {
        this.first_sender = first_sender;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(num);
        // writeParcelable records the nested object's class name before its contents and also
        // accepts null, so either nested field can come back null after a round trip. The flags i
        // are passed through unchanged.
        parcel.writeParcelable(gift_info, i);
        parcel.writeParcelable(first_sender, i);
    }

    public UserGiftWallEntity(Parcel parcel) {
        super();
        num = parcel.readInt();
        // Each nested read uses its own class's loader, so the class name stored by
        // writeParcelable can be resolved.
        gift_info = parcel.readParcelable(GiftInfoEntity.class.getClassLoader());
        first_sender = parcel.readParcelable(GiftFirstSenderEntity.class.getClassLoader());
    }

    public static final Creator<UserGiftWallEntity> CREATOR = new Creator<UserGiftWallEntity>() {
        @Override
        public UserGiftWallEntity[] newArray(int size) {
            return new UserGiftWallEntity[size];
        }

        @Override
        public UserGiftWallEntity createFromParcel(Parcel source) {
            return new UserGiftWallEntity(source);
        }
    };
}
