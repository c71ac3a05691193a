/*
 * Groups seven RnEntity slots and parcels them as nested Parcelables. writeToParcel writes each
 * slot with writeParcelable, and the Parcel constructor reads them back in the same order, vip
 * first and grabCenter last. Moving one write without its matching read hands every later value to
 * the wrong field. Any slot may be null, because writeParcelable records a null marker and
 * readParcelable then returns null.
 */
package com.evmebex.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RnListEntity implements Parcelable {

    public RnEntity vip;
    public RnEntity myCollection;
    public RnEntity myWallet;
    public RnEntity myOrder;
    public RnEntity applyGod;
    public RnEntity godAuthentication;
    public RnEntity grabCenter;
    /**
     * The getters and setters only read and write the public fields, so direct field access and
     * the accessors see the same state.
     */
    public RnEntity getApplyGod() {
        return applyGod;
    }

    public RnEntity getGodAuthentication() {
        return godAuthentication;
    }

    public RnEntity getGrabCenter() {
        return grabCenter;
    }


    public RnEntity getMyCollection() {
        return myCollection;
    }

    public RnEntity getMyOrder() {
        return myOrder;
    }

    public RnEntity getMyWallet() {
        return myWallet;
    }

    public RnEntity getVip() {
        return vip;
    }

    public void setApplyGod(RnEntity applyGod) {
        this.applyGod = applyGod;
    }

    public void setGodAuthentication(RnEntity godAuthentication) {
        this.godAuthentication = godAuthentication;
    }

    public void setGrabCenter(RnEntity grabCenter) {
        this.grabCenter = grabCenter;
    }

    public void setMyCollection(RnEntity myCollection) {
        this.myCollection = myCollection;
    }

    public void setMyOrder(RnEntity myOrder) {
        this.myOrder = myOrder;
    }

    public void setMyWallet(RnEntity myWallet) {
        this.myWallet = myWallet;
    }

    public void setVip(RnEntity vip) {
        this.vip = vip;
    }


    public static final Creator<RnListEntity> CREATOR = new Creator<RnListEntity>() {
        @Override
        public RnListEntity createFromParcel(Parcel in) {
            return new RnListEntity(in);
        }

        @Override
        public RnListEntity[] newArray(int size) {
            return new RnListEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passing flags through gives each nested RnEntity the same write context as this object.
        dest.writeParcelable(this.vip, flags);
        dest.writeParcelable(this.myCollection, flags);
        dest.writeParcelable(this.myWallet, flags);
        dest.writeParcelable(this.myOrder, flags);
        dest.writeParcelable(this.applyGod, flags);
        dest.writeParcelable(this.godAuthentication, flags);
        dest.writeParcelable(this.grabCenter, flags);
    }

    /**
     * All seven slots stay null until setters or direct assignment fill them.
     */
    public RnListEntity() {
    }

    public RnListEntity(Parcel in) {
        // The RnEntity class loader lets the stored class name be resolved and its CREATOR found;
        // each of the seven reads uses it for that reason.
        this.vip = in.readParcelable(RnEntity.class.getClassLoader());
        this.myCollection = in.readParcelable(RnEntity.class.getClassLoader());
        this.myWallet = in.readParcelable(RnEntity.class.getClassLoader());
        this.myOrder = in.readParcelable(RnEntity.class.getClassLoader());
        this.applyGod = in.readParcelable(RnEntity.class.getClassLoader());
        this.godAuthentication = in.readParcelable(RnEntity.class.getClassLoader());
        this.grabCenter = in.readParcelable(RnEntity.class.getClassLoader());
    }
}
