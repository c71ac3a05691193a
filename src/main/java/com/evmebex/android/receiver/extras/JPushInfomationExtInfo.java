/*
 * Carries nine detail fields, plain strings plus an int type and a long expire_time, and parcels
 * them with no nested objects. writeToParcel and the Parcel constructor walk the fields in the
 * same declared order. CREATOR is the hook Android uses to call that constructor.
 */
package com.evmebex.android.receiver.extras;

import android.os.Parcel;
import android.os.Parcelable;

public class JPushInfomationExtInfo implements Parcelable {
    /**
     * Text fields default to empty strings, so a fresh instance returns no null from its getters;
     * values read from a Parcel can still be null.
     */
    public String user_id = "";
    public String remark = "";
    /**
     * type defaults to 0, not the -1 used by the message record classes in this package.
     */
    public int type = 0;
    public String reason = "";
    public String tips = "";
    public long expire_time = 0;
    public String title = "";
    public String h5_title = "";
    public String url = "";

    public static final Creator<JPushInfomationExtInfo> CREATOR = new Creator<JPushInfomationExtInfo>() {
        @Override
        public JPushInfomationExtInfo createFromParcel(Parcel in) {
            return new JPushInfomationExtInfo(in);
        }

        @Override
        public JPushInfomationExtInfo[] newArray(int size) {
            return new JPushInfomationExtInfo[size];
        }
    };

    public JPushInfomationExtInfo() {
    }

    /**
     * Reads user_id, remark, type, reason, tips, expire_time, title, h5_title and url; the int and
     * the long must be read at the same positions writeToParcel writes them, or all later strings
     * come out shifted.
     */
    public JPushInfomationExtInfo(Parcel in) {
        user_id = in.readString();
        remark = in.readString();
        type = in.readInt();
        reason = in.readString();
        tips = in.readString();
        expire_time = in.readLong();
        title = in.readString();
        h5_title = in.readString();
        url = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this order identical to the Parcel constructor; adding a field means appending it on
     * both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user_id);
        dest.writeString(remark);
        dest.writeInt(type);
        dest.writeString(reason);
        dest.writeString(tips);
        dest.writeLong(expire_time);
        dest.writeString(title);
        dest.writeString(h5_title);
        dest.writeString(url);
    }

    public String getUser_id() {
        return user_id;
    }

    public String getRemark() {
        return remark;
    }

    public int getType() {
        return type;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public String getReason() {
        return reason;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getH5_title() {
        return h5_title;
    }

    public void setH5_title(String h5_title) {
        this.h5_title = h5_title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
