/*
 * Response bean, built on RichHttpResult, holding a fan-group name, a host id, an open status, a
 * nested FanUser, an error toast text and a flag for showing a button. It and its nested FanUser
 * implement Parcelable. writeToParcel flattens the fields, including FanUser through
 * writeParcelable, and the Parcel constructors read them back in the same order.
 */
package com.evmebex.android.compare;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.retrofit.RichHttpResult;

public class FansteamInfoBean extends RichHttpResult implements Parcelable {

    public String fansName;
    public long hostId;
    public int openStatus;
    public FanUser user;
    public boolean showFansButton;

    public boolean isShowFansButton() {
        return showFansButton;
    }

    public void setShowFansButton(boolean showFansButton) {
        this.showFansButton = showFansButton;
    }

    public String getErrToast() {
        return errToast;
    }

    public void setErrToast(String errToast) {
        this.errToast = errToast;
    }

    /**
     * Declared below its accessors but still parcelled, as the fifth value after user.
     */
    public String errToast;

    public String getFansName() {
        return fansName;
    }

    public void setFansName(String fansName) {
        this.fansName = fansName;
    }


    public long getHostId() {
        return hostId;
    }

    public void setHostId(long hostId) {
        this.hostId = hostId;
    }

    public int getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    public FanUser getUser() {
        return user;
    }

    public void setUser(FanUser user) {
        this.user = user;
    }


    /**
     * Nested per-user state made of two booleans and an icon string, parcelled on its own and
     * embedded in the outer bean's parcel.
     */
    public static class FanUser implements Parcelable {

        public boolean isHost;
        public boolean isAddFans;
        public String lvIcon;

        /**
         * Accessor names follow bean style for a boolean field, so isHost() reads the field isHost
         * and setHost writes it.
         */
        public boolean isHost() {
            return isHost;
        }

        public void setHost(boolean host) {
            isHost = host;
        }

        public boolean isAddFans() {
            return isAddFans;
        }

        public void setAddFans(boolean addFans) {
            isAddFans = addFans;
        }

        public String getLvIcon() {
            return lvIcon;
        }

        public void setLvIcon(String lvIcon) {
            this.lvIcon = lvIcon;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each boolean is written as one byte, 1 for true and 0 for false; the reader treats
            // any nonzero byte as true.
            dest.writeByte((byte) (this.isHost ? 1 : 0));
            dest.writeByte((byte) (this.isAddFans ? 1 : 0));
            dest.writeString(this.lvIcon);
        }

        public FanUser(Parcel in) {
            this.isHost = in.readByte() != 0;
            this.isAddFans = in.readByte() != 0;
            this.lvIcon = in.readString();
        }

        public static final Creator<FanUser> CREATOR = new Creator<FanUser>() {
            @Override
            public FanUser createFromParcel(Parcel source) {
                return new FanUser(source);
            }

            @Override
            public FanUser[] newArray(int size) {
                return new FanUser[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is fansName, hostId, openStatus, user, errToast, showFansButton. The Parcel
     * constructor below must read in the same sequence, or every later field gets shifted values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fansName);
        dest.writeLong(this.hostId);
        dest.writeInt(this.openStatus);
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.errToast);
        dest.writeByte((byte) (this.showFansButton ? 1 : 0));
    }

    public FansteamInfoBean(Parcel in) {
        this.fansName = in.readString();
        this.hostId = in.readLong();
        this.openStatus = in.readInt();
        // A null user written by writeParcelable comes back as null here.
        this.user = in.readParcelable(FanUser.class.getClassLoader());
        this.errToast = in.readString();
        this.showFansButton = in.readByte() != 0;
    }

    /**
     * The Parcel framework uses this CREATOR to rebuild single instances and arrays of them.
     */
    public static final Creator<FansteamInfoBean> CREATOR = new Creator<FansteamInfoBean>() {
        @Override
        public FansteamInfoBean createFromParcel(Parcel source) {
            return new FansteamInfoBean(source);
        }

        @Override
        public FansteamInfoBean[] newArray(int size) {
            return new FansteamInfoBean[size];
        }
    };
}
