/*
 * Holds a fan user response on top of RichHttpResult, made of an expiry-tip flag, the fan's user
 * object and a gift object, and moves them between Android components as a Parcelable.
 */
package com.evmebex.chatroom.entity.radio;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.retrofit.RichHttpResult;
import com.evmebex.chatroom.entity.radio.bean.FansGift;
import com.evmebex.chatroom.entity.radio.bean.FansUserBean;

public class FansUserEntity extends RichHttpResult implements Parcelable {

    public boolean expire_tip;
    public FansUserBean user;
    public FansGift gift;

    public boolean isExpire_tip() {
        return expire_tip;
    }

    public void setExpire_tip(boolean expire_tip) {
        this.expire_tip = expire_tip;
    }

    public FansUserBean getUser() {
        return user;
    }

    public void setUser(FansUserBean user) {
        this.user = user;
    }

    public FansGift getGift() {
        return gift;
    }

    public void setGift(FansGift gift) {
        this.gift = gift;
    }

    public FansUserEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as one byte, 1 for true and 0 for false, followed by the two nested
        // objects. The Parcel constructor must read them back in exactly this order.
        dest.writeByte(this.expire_tip ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.gift, flags);
    }

    public FansUserEntity(Parcel in) {
        this.expire_tip = in.readByte() != 0;
        // Each nested object is rebuilt with its own class's loader. A null user or gift written
        // by writeParcelable comes back as null.
        this.user = in.readParcelable(FansUserBean.class.getClassLoader());
        this.gift = in.readParcelable(FansGift.class.getClassLoader());
    }

    public static final Creator<FansUserEntity> CREATOR = new Creator<FansUserEntity>() {
        @Override
        public FansUserEntity createFromParcel(Parcel source) {
            return new FansUserEntity(source);
        }

        @Override
        public FansUserEntity[] newArray(int size) {
            return new FansUserEntity[size];
        }
    };
}
