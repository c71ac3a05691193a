package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 订单活动
 */

public class OrderActivityEntity implements Parcelable {

    /**
     * act_id : 1
     * act_name : 新人优惠活动
     * act_desc : 用户首次下单可以享受此优惠
     * bad_reason : 不满足优惠条件
     * act_type : new_people
     * is_use : 1
     */

    @SerializedName("act_id")
    public int actId;
    @SerializedName("act_name")
    public String actName;
    @SerializedName("act_desc")
    public String actDesc;
    @SerializedName("bad_reason")
    public String badReason;
    @SerializedName("act_type")
    public String actType;
    @SerializedName("is_use")
    public int isUse;

    public boolean checked;

    public OrderActivityEntity() {
    }

    /**
     * Reads in writeToParcel's order: actId, actName, actDesc, then actType before badReason
     * (unlike the declaration order), then isUse, and finally checked as a byte.
     */
    public OrderActivityEntity(Parcel in) {
        actId = in.readInt();
        actName = in.readString();
        actDesc = in.readString();
        actType = in.readString();
        badReason = in.readString();
        isUse = in.readInt();
        checked = in.readByte() != 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The exact class comparison means a subclass instance never equals an
        // OrderActivityEntity. Only actId is compared, so two entries with actId 1 are equal
        // whatever their names, isUse or checked state.
        if (obj != null && obj.getClass() == OrderActivityEntity.class) {
            OrderActivityEntity other = (OrderActivityEntity) obj;
            return this.actId == other.actId;
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(actId);
        dest.writeString(actName);
        dest.writeString(actDesc);
        // actType is written before badReason; the Parcel constructor depends on this order.
        dest.writeString(actType);
        dest.writeString(badReason);
        dest.writeInt(isUse);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    /**
     * Recreates entries through the Parcel constructor, so the unparceled copy keeps the same
     * actId and therefore equals the original.
     */
    public static final Creator<OrderActivityEntity> CREATOR = new Creator<OrderActivityEntity>() {
        @Override
        public OrderActivityEntity createFromParcel(Parcel in) {
            return new OrderActivityEntity(in);
        }

        @Override
        public OrderActivityEntity[] newArray(int size) {
            return new OrderActivityEntity[size];
        }
    };

    public int getActId() {
        return actId;
    }

    public void setActId(int actId) {
        this.actId = actId;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public String getActDesc() {
        return actDesc;
    }

    public void setActDesc(String actDesc) {
        this.actDesc = actDesc;
    }

    public String getBadReason() {
        return badReason;
    }

    public void setBadReason(String badReason) {
        this.badReason = badReason;
    }

    public String getActType() {
        return actType;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    public int getIsUse() {
        return isUse;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
